/*
 * Reads the two required arguments of the add-card screen from a Bundle. It throws
 * IllegalArgumentException when either argument is absent or profileId is null.
 */
package eu.cyrotix.ui.profile

import android.os.Bundle

data class AskForAddCardFragmentArgs(
    val popUpTo: Int,
    val profileId: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AskForAddCardFragmentArgs {
            bundle.setClassLoader(AskForAddCardFragmentArgs::class.java.classLoader)
            val __popUpTo : Int
            // containsKey is checked first because getInt returns 0 for a missing key, and that 0
            // would look like a real value.
            if (bundle.containsKey("popUpTo")) {
                __popUpTo = bundle.getInt("popUpTo")
            } else {
                throw IllegalArgumentException("Required argument \"popUpTo\" is missing and does not have an android:defaultValue")
            }
            val __profileId : String?
            if (bundle.containsKey("profileId")) {
                __profileId = bundle.getString("profileId")
                // A key that is present but holds null is rejected too, so profileId is never null
                // in the result.
                if (__profileId == null) {
                    throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            return AskForAddCardFragmentArgs(__popUpTo, __profileId)
        }
    }
}
