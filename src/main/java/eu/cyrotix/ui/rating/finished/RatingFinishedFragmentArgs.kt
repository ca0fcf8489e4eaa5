/*
 * Rebuilds the screen's arguments from a Bundle and insists that the integer imageId is present.
 */
package eu.cyrotix.ui.rating.finished

import android.os.Bundle

data class RatingFinishedFragmentArgs(val imageId: Int) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingFinishedFragmentArgs {
            bundle.classLoader = RatingFinishedFragmentArgs::class.java.classLoader
            val __imageId: Int
            // getInt returns 0 for an absent key, so the explicit check makes a missing id fail
            // loudly instead of passing 0 on.
            if (bundle.containsKey("imageId")) {
                __imageId = bundle.getInt("imageId")
            } else {
                throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
            }
            return RatingFinishedFragmentArgs(__imageId)
        }
    }
}
