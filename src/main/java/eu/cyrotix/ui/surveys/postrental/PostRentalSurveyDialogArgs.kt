/*
 * Typed arguments for the post-rental survey dialog, rebuilt from its argument Bundle with the
 * companion's fromBundle.
 */
package eu.cyrotix.ui.surveys.postrental

import android.os.Bundle

data class PostRentalSurveyDialogArgs(
    val rentalId: String,
    val carImage: String
) {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PostRentalSurveyDialogArgs {
            // Sets the class loader the bundle uses when it unparcels its values.
            bundle.classLoader = PostRentalSurveyDialogArgs::class.java.classLoader
            if (!bundle.containsKey("rentalId")) {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            val rentalId: String?
            rentalId = bundle.getString("rentalId")
            if (rentalId == null) {
                throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("carImage")) {
                throw IllegalArgumentException("Required argument \"carImage\" is missing and does not have an android:defaultValue")
            }
            val carImage: String?
            carImage = bundle.getString("carImage")
            if (carImage == null) {
                throw IllegalArgumentException("Argument \"carImage\" is marked as non-null but was passed a null value.")
            }
            return PostRentalSurveyDialogArgs(
                rentalId,
                carImage
            )
        }
    }
}
