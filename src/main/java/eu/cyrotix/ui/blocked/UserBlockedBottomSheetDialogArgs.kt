/*
 * Reads the dialog's single required Boolean from a Bundle. A missing key throws
 * IllegalArgumentException instead of falling back to false, which getBoolean alone would return
 * for an absent key.
 */
package eu.cyrotix.ui.blocked

import android.os.Bundle

data class UserBlockedBottomSheetDialogArgs(
    val isUserBlocked: Boolean,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserBlockedBottomSheetDialogArgs {
            bundle.setClassLoader(UserBlockedBottomSheetDialogArgs::class.java.classLoader)
            val __isUserBlocked : Boolean
            if (bundle.containsKey("isUserBlocked")) {
                __isUserBlocked = bundle.getBoolean("isUserBlocked")
            } else {
                throw IllegalArgumentException("Required argument \"isUserBlocked\" is missing and does not have an android:defaultValue")
            }
            return UserBlockedBottomSheetDialogArgs(__isUserBlocked)
        }
    }
}
