/*
 * Holds the three navigation arguments of the add-card dialog and rebuilds them from a Bundle
 * without falling back to defaults. fromBundle reads each key in turn. It throws
 * IllegalArgumentException at the first key that is missing or, for the two strings, present but
 * null, so a returned instance always has every field set.
 */
package eu.cyrotix.ui.profile.add

import android.os.Bundle

data class AddCardBottomSheetDialogArgs(
    val isBusiness: Boolean,
    val profileId: String,
    val defaultCardId: String,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCardBottomSheetDialogArgs {
            // The class loader is set before any read, so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = AddCardBottomSheetDialogArgs::class.java.classLoader
            val __isBusiness : Boolean
            // containsKey is checked first because getBoolean would return false for an absent key
            // instead of failing.
            if (bundle.containsKey("isBusiness")) {
                __isBusiness = bundle.getBoolean("isBusiness")
            } else {
                throw IllegalArgumentException("Required argument \"isBusiness\" is missing and does not have an android:defaultValue")
            }
            val __profileId : String?
            if (bundle.containsKey("profileId")) {
                // getString yields null both for a stored null and for a non-string value under
                // this key, and both cases end in the exception below.
                __profileId = bundle.getString("profileId")
                if (__profileId == null) {
                    throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            val __defaultCardId : String?
            if (bundle.containsKey("defaultCardId")) {
                __defaultCardId = bundle.getString("defaultCardId")
                if (__defaultCardId == null) {
                    throw IllegalArgumentException("Argument \"defaultCardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"defaultCardId\" is missing and does not have an android:defaultValue")
            }
            return AddCardBottomSheetDialogArgs(__isBusiness, __profileId, __defaultCardId)
        }
    }
}
