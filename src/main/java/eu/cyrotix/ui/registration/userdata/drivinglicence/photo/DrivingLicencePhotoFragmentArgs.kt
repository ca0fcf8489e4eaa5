/*
 * Rebuilds the three navigation arguments of the driving licence photo screen from a Bundle.
 * fromBundle reads photoCategory, then photoAdditionalType, then verificationType. For each one it
 * checks that the key is present, that the declared type can be stored in a Bundle, and that the
 * stored value is not null. It throws on the first check that fails, so any instance it returns
 * holds three non-null values, and the data class only carries them.
 */
package eu.cyrotix.ui.registration.userdata.drivinglicence.photo

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory
import java.io.Serializable

/**
 * The three properties are non-null, matching the null checks fromBundle makes before it
 * constructs an instance.
 */
data class DrivingLicencePhotoFragmentArgs(
    val photoCategory: PhotoCategory,
    val photoAdditionalType: PhotoAdditionalType,
    val verificationType: VerificationType
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrivingLicencePhotoFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any get call, so
            // Parcelable or Serializable values from this module can be unpacked when the Bundle
            // is read.
            bundle.classLoader = DrivingLicencePhotoFragmentArgs::class.java.classLoader
            val __photoCategory : PhotoCategory?
            if (bundle.containsKey("photoCategory")) {
                // This is a reflection check on the declared class, not on the stored value. Enums
                // implement Serializable through java.lang.Enum, so an enum type passes. A type
                // that is neither Parcelable nor Serializable makes every call throw
                // UnsupportedOperationException, even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(PhotoCategory::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhotoCategory::class.java)) {
                    __photoCategory = bundle.get("photoCategory") as PhotoCategory?
                } else {
                    throw UnsupportedOperationException(PhotoCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with an explicit null value still passes containsKey, so only this
                // separate check rejects it.
                if (__photoCategory == null) {
                    throw IllegalArgumentException("Argument \"photoCategory\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // A missing key has no fallback value, so the caller gets IllegalArgumentException
                // instead of a default.
                throw IllegalArgumentException("Required argument \"photoCategory\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // photoAdditionalType and verificationType go through the same three checks in turn,
            // so the first key that fails decides which exception and message the caller sees.
            val __photoAdditionalType : PhotoAdditionalType?
            if (bundle.containsKey("photoAdditionalType")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoAdditionalType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhotoAdditionalType::class.java)) {
                    __photoAdditionalType = bundle.get("photoAdditionalType") as PhotoAdditionalType?
                } else {
                    throw UnsupportedOperationException(PhotoAdditionalType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__photoAdditionalType == null) {
                    throw IllegalArgumentException("Argument \"photoAdditionalType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoAdditionalType\" is " +
                        "missing and does not have an android:defaultValue")
            }
            val __verificationType : VerificationType?
            if (bundle.containsKey("verificationType")) {
                if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    __verificationType = bundle.get("verificationType") as VerificationType?
                } else {
                    throw UnsupportedOperationException(VerificationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__verificationType == null) {
                    throw IllegalArgumentException("Argument \"verificationType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verificationType\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // Reached only when all three values have passed; the smart casts after the null
            // checks let them go in as non-null constructor arguments.
            return DrivingLicencePhotoFragmentArgs(__photoCategory, __photoAdditionalType, __verificationType)
        }
    }
}
