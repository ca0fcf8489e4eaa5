/*
 * Holds the two string arguments, rentalId and carImage, that fromBundle reads from an Android
 * Bundle. Each key must be present and map to a non-null string, otherwise fromBundle throws
 * IllegalArgumentException. A key that is present but holds null passes the containsKey check and
 * fails the null check instead.
 */
package eu.cyrotix.ui.surveys.postrental.photo

import android.os.Bundle

data class PostRentalSurveyPhotoFragmentArgs(
    val rentalId: String,
    val carImage: String
) {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostRentalSurveyPhotoFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PostRentalSurveyPhotoFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("rentalId")) {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            val rentalId = bundle.getString("rentalId")
                ?: throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("carImage")) {
                throw IllegalArgumentException("Required argument \"carImage\" is missing and does not have an android:defaultValue")
            }
            val carImage = bundle.getString("carImage")
                ?: throw IllegalArgumentException("Argument \"carImage\" is marked as non-null but was passed a null value.")
            return PostRentalSurveyPhotoFragmentArgs(
                rentalId,
                carImage
            )
        }
    }
}
