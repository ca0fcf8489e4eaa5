/*
 * Packs the login, country ISO code and from-login flag of the password step into a Bundle and
 * reads them back, each under the name of its property.
 */
package eu.cyrotix.ui.registration.password

import android.os.Bundle

/**
 * Navigation arguments of the destination, in the form the Safe Args plugin generates: every
 * argument is required.
 */
data class RegisterPasswordFragmentArgs(
    val login: String,
    val isoCode: String,
    val isFromLogin: Boolean
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("login", this.login)
        result.putString("isoCode", this.isoCode)
        result.putBoolean("isFromLogin", this.isFromLogin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterPasswordFragmentArgs {
            // Sets the class loader the bundle unparcels with before any key is read.
            bundle.classLoader = RegisterPasswordFragmentArgs::class.java.classLoader
            val __login: String = if (bundle.containsKey("login")) {
                bundle.getString("login") ?: throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
            }
            val __isoCode: String = if (bundle.containsKey("isoCode")) {
                bundle.getString("isoCode") ?: throw IllegalArgumentException("Argument \"isoCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"isoCode\" is missing and does not have an android:defaultValue")
            }
            // The flag is a primitive, so only the key's presence is checked: getBoolean cannot
            // yield null, and a missing key would otherwise read as false.
            val __isFromLogin: Boolean = if (bundle.containsKey("isFromLogin")) {
                bundle.getBoolean("isFromLogin")
            } else {
                throw IllegalArgumentException("Required argument \"isFromLogin\" is missing and does not have an android:defaultValue")
            }
            // Arguments are checked in property order, so with several missing the error names the
            // first, login before isoCode.
            return RegisterPasswordFragmentArgs(__login, __isoCode, __isFromLogin)
        }
    }
}
