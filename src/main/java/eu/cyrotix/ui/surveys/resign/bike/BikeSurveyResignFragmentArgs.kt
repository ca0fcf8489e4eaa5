/*
 * Rebuilds the bike resign screen's three arguments from a Bundle. It fails with
 * IllegalArgumentException when a key is absent or a string value is null.
 */
package eu.cyrotix.ui.surveys.resign.bike

import android.os.Bundle

data class BikeSurveyResignFragmentArgs(
    val rentalId: String,
    val bikeIcon: String,
    val startDate: Long
) {
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): BikeSurveyResignFragmentArgs {
            // Bundle uses this class loader when it unparcels its values.
            bundle.classLoader = BikeSurveyResignFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("rentalId")) {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            // containsKey alone still allows a key mapped to null, so the string is checked again.
            val rentalId =
                bundle.getString("rentalId") ?:
                        throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("bikeIcon")) {
                throw IllegalArgumentException("Required argument \"bikeIcon\" is missing and does not have an android:defaultValue")
            }
            val bikeIcon =
                bundle.getString("bikeIcon") ?:
                        throw IllegalArgumentException("Argument \"bikeIcon\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("startDate")) {
                throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
            }
            // getLong has no null case and reads an absent key as 0, so the containsKey check
            // above is what makes startDate required.
            val startDate = bundle.getLong("startDate")
            return BikeSurveyResignFragmentArgs(rentalId, bikeIcon, startDate)
        }
    }
}
