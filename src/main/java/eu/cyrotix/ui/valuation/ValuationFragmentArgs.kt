/*
 * Reads the valuation screen's two arguments out of a Bundle and holds them as an immutable value
 * with structural equality. fromBundle is the only way to build one from a Bundle: it sets the
 * class loader, requires a non-null carId, and takes previousValuation only when its key is
 * present, leaving it null otherwise. equals, hashCode and toString all cover both fields, so two
 * instances built from bundles with equal values compare equal.
 */
package eu.cyrotix.ui.valuation

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.ui.data.Valuation
import java.io.Serializable

class ValuationFragmentArgs(
    public val carId: String,
    public val previousValuation: Valuation?
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValuationFragmentArgs) return false
        if (this.carId != other.carId) return false
        if (this.previousValuation != other.previousValuation) return false
        return true
    }

    public override fun hashCode(): Int {
        // Standard 31-multiplier combination, where a null previousValuation contributes 0; for
        // carId "a" (hash 97) and no valuation the result is 31 * 97 + 0 = 3007.
        var result = carId.hashCode()
        result = 31 * result + (previousValuation?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "ValuationFragmentArgs(carId=${carId}, previousValuation=${previousValuation})"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ValuationFragmentArgs {
            // The class loader is set before any read so that a parcelled Valuation can be
            // unmarshalled using this app's classes rather than the framework loader.
            bundle.setClassLoader(ValuationFragmentArgs::class.java.classLoader)
            val __carId : String?
            if (bundle.containsKey("carId")) {
                __carId = bundle.getString("carId")
                // A key that is present but holds null gets its own message, separate from a key
                // that is missing altogether.
                if (__carId == null) {
                    throw IllegalArgumentException("Argument \"carId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"carId\" is missing and does not have an android:defaultValue")
            }
            val __previousValuation : Valuation?
            if (bundle.containsKey("previousValuation")) {
                // This check looks at the declared Valuation class, not the stored value, so it
                // gives the same answer for every bundle; a stored value of another type would
                // throw ClassCastException at the cast below.
                if (Parcelable::class.java.isAssignableFrom(Valuation::class.java) ||
                        Serializable::class.java.isAssignableFrom(Valuation::class.java)) {
                    __previousValuation = bundle.get("previousValuation") as Valuation?
                } else {
                    throw UnsupportedOperationException(Valuation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // previousValuation is optional: an absent key yields null instead of an
                // exception.
                __previousValuation = null
            }
            return ValuationFragmentArgs(__carId, __previousValuation)
        }
    }
}
