/*
 * Carries the one id a special-parking dialog is opened with, packed into a Bundle by toBundle and
 * read back by fromBundle under the same key "id".
 */
package eu.cyrotix.ui.parking

import android.os.Bundle

/**
 * Navigation arguments of the destination, in the form the Safe Args plugin generates: every
 * argument is required.
 */
data class SpecialParkingDialogArgs(
    val id: String
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialParkingDialogArgs {
            bundle.classLoader = SpecialParkingDialogArgs::class.java.classLoader
            // A missing key and a key mapped to null fail separately, each with its own
            // IllegalArgumentException, so no instance ever holds a null id.
            val __id: String = if (bundle.containsKey("id")) {
                bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return SpecialParkingDialogArgs(__id)
        }
    }
}
