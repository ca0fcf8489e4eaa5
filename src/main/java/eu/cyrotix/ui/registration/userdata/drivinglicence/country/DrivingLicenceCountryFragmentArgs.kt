/*
 * Reads this screen's navigation arguments from a Bundle into an immutable value. Both keys are
 * required: a missing key, or a null verificationType, throws IllegalArgumentException. A type
 * that is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package eu.cyrotix.ui.registration.userdata.drivinglicence.country

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.domain.model.VerificationType
import java.io.Serializable

data class DrivingLicenceCountryFragmentArgs(
    val canChangeDrivingLicenceCountry: Boolean,
    val verificationType: VerificationType
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrivingLicenceCountryFragmentArgs {
            // The class loader is set so that Parcelable or Serializable values in the bundle are
            // rebuilt with this class's loader.
            bundle.classLoader = DrivingLicenceCountryFragmentArgs::class.java.classLoader
            val __canChangeDrivingLicenceCountry: Boolean
            // getBoolean returns false for an absent key, so containsKey is what tells a missing
            // argument apart from a real false.
            if (bundle.containsKey("canChangeDrivingLicenceCountry")) {
                __canChangeDrivingLicenceCountry =
                    bundle.getBoolean("canChangeDrivingLicenceCountry")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"canChangeDrivingLicenceCountry\" is missing" +
                        " and does not have an android:defaultValue"
                )
            }
            val __verificationType: VerificationType?
            if (!bundle.containsKey("verificationType")) {
                throw IllegalArgumentException(
                    "Required argument \"verificationType\" is missing and does not have" +
                        " an android:defaultValue"
                )
            } else {
                // The check runs on the declared class, not on the stored value. Java enums are
                // Serializable, so an enum type passes this branch.
                if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(VerificationType::class.java)
                ) {
                    // The cast keeps null so that the check below can report it. A value of some
                    // other type makes the cast throw ClassCastException.
                    __verificationType = bundle.get("verificationType") as VerificationType?
                } else {
                    throw UnsupportedOperationException(
                        VerificationType::class.java.name + " must implement Parcelable or" +
                            " Serializable or must be an Enum."
                    )
                }
                if (__verificationType == null) {
                    throw IllegalArgumentException(
                        "Argument \"verificationType\" is marked as non-null but was" +
                            " passed a null value."
                    )
                }
            }
            return DrivingLicenceCountryFragmentArgs(
                canChangeDrivingLicenceCountry = __canChangeDrivingLicenceCountry,
                verificationType = __verificationType
            )
        }
    }
}
