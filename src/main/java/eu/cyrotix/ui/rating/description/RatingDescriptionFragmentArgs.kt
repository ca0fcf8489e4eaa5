/*
 * Reads the rating screen's two required navigation arguments from a Bundle and holds them as a
 * data class.
 */
package eu.cyrotix.ui.rating.description

import android.os.Bundle

data class RatingDescriptionFragmentArgs(
    val rating: Int, val rentalId: String
) {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingDescriptionFragmentArgs {
            bundle.classLoader = RatingDescriptionFragmentArgs::class.java.classLoader
            val _rating: Int
            // Both keys must be present and rentalId must be non-null, or an
            // IllegalArgumentException is thrown. A Bundle without rating fails before rentalId is
            // checked. An empty rentalId passes here and is dropped later when the event is built.
            if (bundle.containsKey("rating")) {
                _rating = bundle.getInt("rating")
            } else {
                throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
            }
            val _rentalId: String?
            if (bundle.containsKey("rentalId")) {
                _rentalId = bundle.getString("rentalId")
                if (_rentalId == null) {
                    throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            return RatingDescriptionFragmentArgs(_rating, _rentalId)
        }
    }
}
