/*
 * Carries three boolean flags to the map screen, each false by default. fromBundle rebuilds them
 * from a Bundle and treats any missing key as false. equals and hashCode compare only those three
 * flags, so two instances with the same flags are interchangeable, and toString lists the flags.
 */
package eu.cyrotix.ui.map

import android.os.Bundle

class MapFragmentArgs(
    val passwordChanged: Boolean = false,
    val registrationCompleted: Boolean = false,
    val simplifiedVerificationCompleted: Boolean = false
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("MapFragmentArgs(passwordChanged=").append(this.passwordChanged)
        sb.append(", registrationCompleted=").append(this.registrationCompleted)
        sb.append(", simplifiedVerificationCompleted=")
        sb.append(this.simplifiedVerificationCompleted)
        sb.append(")")
        return sb.toString()
    }

    companion object {
        /**
         * @return A new instance of MapFragmentArgs extracted from the bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // A Bundle uses its class loader when it unparcels stored values, so it is set before
            // the first read.
            bundle.classLoader = MapFragmentArgs::class.java.classLoader
            // An absent key falls back to false, like the constructor defaults: a bundle holding
            // only registrationCompleted=true gives (false, true, false).
            return MapFragmentArgs(
                if (bundle.containsKey("passwordChanged")) bundle.getBoolean("passwordChanged") else false,
                if (bundle.containsKey("registrationCompleted")) bundle.getBoolean("registrationCompleted") else false,
                if (bundle.containsKey("simplifiedVerificationCompleted")) bundle.getBoolean(
                    "simplifiedVerificationCompleted"
                ) else false
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapFragmentArgs) return false

        if (passwordChanged != other.passwordChanged) return false
        if (registrationCompleted != other.registrationCompleted) return false
        if (simplifiedVerificationCompleted != other.simplifiedVerificationCompleted) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the flags as bits with a multiplier of 31: flags (true, false, true) give 1, then
        // 31, then 962.
        var result = if (passwordChanged) 1 else 0
        result = 31 * result + (if (registrationCompleted) 1 else 0)
        result = 31 * result + (if (simplifiedVerificationCompleted) 1 else 0)

        return result
    }
}
