/*
 * Reads the single verificationType navigation argument of the document type screen from a Bundle.
 * It throws when the key is absent, when the declared type cannot be stored in a Bundle, or when
 * the stored value is null, so any returned instance holds a non-null type.
 */
package eu.cyrotix.ui.registration.userdata.drivinglicence.type

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.domain.model.VerificationType
import java.io.Serializable

data class DrivingLicenceDocumentTypeFragmentArgs(val verificationType: VerificationType) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrivingLicenceDocumentTypeFragmentArgs {
            // Set before the get call so the stored value is unpacked with this module's class
            // loader.
            bundle.classLoader = DrivingLicenceDocumentTypeFragmentArgs::class.java.classLoader
            val __verificationType : VerificationType?
            if (bundle.containsKey("verificationType")) {
                if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    __verificationType = bundle.get("verificationType") as VerificationType?
                } else {
                    throw UnsupportedOperationException(VerificationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value passes containsKey, so only this check rejects
                // it.
                if (__verificationType == null) {
                    throw IllegalArgumentException("Argument \"verificationType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verificationType\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return DrivingLicenceDocumentTypeFragmentArgs(__verificationType)
        }
    }
}
