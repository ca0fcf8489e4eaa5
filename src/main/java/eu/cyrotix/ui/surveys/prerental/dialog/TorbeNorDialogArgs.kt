/*
 * Holds the dialog's three navigation arguments and rebuilds them from a Bundle. Each key is
 * checked in order, and the first one that is missing or has a null value throws
 * IllegalArgumentException.
 */
package eu.cyrotix.ui.surveys.prerental.dialog

import android.os.Bundle

data class TorbeNorDialogArgs(
    val startedDate: Long,
    val rentalId: String,
    val carId: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeNorDialogArgs {
            bundle.setClassLoader(TorbeNorDialogArgs::class.java.classLoader)
            if (!bundle.containsKey("startedDate")) {
                throw IllegalArgumentException("Required argument \"startedDate\" is missing and does not have an android:defaultValue")
            }
            // The key is confirmed present, but getLong returns 0 if the stored value is not a
            // Long.
            val startedDate = bundle.getLong("startedDate")
            if (!bundle.containsKey("rentalId")) {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null still fails here: for example, rentalId =
            // null throws the non-null error, not the missing-key error.
            val rentalId = bundle.getString("rentalId") ?: throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("carId")) {
                throw IllegalArgumentException("Required argument \"carId\" is missing and does not have an android:defaultValue")
            }
            val carId = bundle.getString("carId") ?: throw IllegalArgumentException("Argument \"carId\" is marked as non-null but was passed a null value.")
            return TorbeNorDialogArgs(
                startedDate = startedDate,
                rentalId = rentalId,
                carId = carId
            )
        }
    }
}
