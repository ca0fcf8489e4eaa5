/*
 * Rebuilds this fragment's arguments from a Bundle. The code string is required, and fromBundle
 * throws IllegalArgumentException when the key is absent or maps to null.
 */
package eu.cyrotix.ui.deletion.reason

import android.os.Bundle

data class DeleteReasonFragmentArgs(
    val code: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteReasonFragmentArgs {
            // The bundle's class loader is set first so that stored values are unmarshalled with
            // this app's classes.
            bundle.classLoader = DeleteReasonFragmentArgs::class.java.classLoader
            return DeleteReasonFragmentArgs(
                code = if (bundle.containsKey("code")) {
                    bundle.getString("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
