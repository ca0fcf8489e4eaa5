/*
 * Holds the two required string arguments of the resign screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException if a key is absent or maps
 * to null, so a returned instance always carries a non-null rentalId and surveyId.
 */
package eu.cyrotix.ui.surveys.resign

import android.os.Bundle

data class SurveyResignFragmentArgs(
    val rentalId: String,
    val surveyId: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyResignFragmentArgs {
            // The class loader is set before any key is read, so the bundle unparcels its contents
            // with this class's loader.
            bundle.setClassLoader(SurveyResignFragmentArgs::class.java.classLoader)
            val __rentalId: String?
            if (bundle.containsKey("rentalId")) {
                __rentalId = bundle.getString("rentalId")
                if (__rentalId == null) {
                    throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            val __surveyId: String?
            if (bundle.containsKey("surveyId")) {
                __surveyId = bundle.getString("surveyId")
                if (__surveyId == null) {
                    throw IllegalArgumentException("Argument \"surveyId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"surveyId\" is missing and does not have an android:defaultValue")
            }
            return SurveyResignFragmentArgs(__rentalId, __surveyId)
        }
    }
}
