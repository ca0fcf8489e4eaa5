/*
 * Rebuilds the star screen's arguments from a Bundle and requires a non-null rentalId string.
 */
package eu.cyrotix.ui.rating.stars

import android.os.Bundle

data class RatingStarsFragmentArgs(val rentalId: String) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingStarsFragmentArgs {
            bundle.classLoader = RatingStarsFragmentArgs::class.java.classLoader
            val __rentalId: String?
            if (bundle.containsKey("rentalId")) {
                __rentalId = bundle.getString("rentalId")
                if (__rentalId == null) {
                    throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            return RatingStarsFragmentArgs(__rentalId)
        }
    }
}
