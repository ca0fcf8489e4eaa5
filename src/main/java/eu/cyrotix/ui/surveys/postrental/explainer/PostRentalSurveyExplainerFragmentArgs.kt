/*
 * Reads this screen's two required string arguments, rentalId and carImage, out of a Bundle into
 * an immutable value.
 */
package eu.cyrotix.ui.surveys.postrental.explainer

import android.os.Bundle

data class PostRentalSurveyExplainerFragmentArgs(
	val rentalId: String,
	val carImage: String
) {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PostRentalSurveyExplainerFragmentArgs {
			bundle.classLoader = PostRentalSurveyExplainerFragmentArgs::class.java.classLoader
			// Each key is checked first for presence, then for a non-null string. For example, a
			// bundle with rentalId but no carImage key throws the missing-argument message for
			// carImage.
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
			return PostRentalSurveyExplainerFragmentArgs(rentalId, carImage)
		}
	}
}
