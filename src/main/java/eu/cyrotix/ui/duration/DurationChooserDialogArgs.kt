/*
 * Reads the dialog's two required arguments from a Bundle into an immutable value. It throws
 * IllegalArgumentException when either key is missing, or when type is present but null.
 */
package eu.cyrotix.ui.duration

import android.os.Bundle

data class DurationChooserDialogArgs(
    val duration: Long,
    val type: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DurationChooserDialogArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = DurationChooserDialogArgs::class.java.classLoader
            val __duration : Long
            if (bundle.containsKey("duration")) {
                __duration = bundle.getLong("duration")
            } else {
                throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                // A key that is present but mapped to null is also rejected, so the type field is
                // always non-null.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return DurationChooserDialogArgs(__duration, __type)
        }
    }
}
