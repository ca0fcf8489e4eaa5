/*
 * Parses the pre-rental survey's navigation arguments from a Bundle: a Long startedDate and two
 * String ids. fromBundle checks the keys in declared order and throws IllegalArgumentException at
 * the first key that is missing, or at a string key that holds null.
 */
package eu.cyrotix.ui.surveys.prerental

import android.os.Bundle

data class TorbeNorFragmentArgs(
    val startedDate: Long,
    val rentalId: String,
    val carId: String
) {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeNorFragmentArgs {
            bundle.classLoader = TorbeNorFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("startedDate")) {
                throw IllegalArgumentException("Required argument \"startedDate\" is missing and does not have an android:defaultValue")
            }
            // getLong cannot report null, so containsKey is the only check here; a value stored
            // under this key that is not a Long reads back as 0.
            val startedDate = bundle.getLong("startedDate")
            if (!bundle.containsKey("rentalId")) {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            val rentalId = bundle.getString("rentalId")
                ?: throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("carId")) {
                throw IllegalArgumentException("Required argument \"carId\" is missing and does not have an android:defaultValue")
            }
            val carId = bundle.getString("carId")
                ?: throw IllegalArgumentException("Argument \"carId\" is marked as non-null but was passed a null value.")
            return TorbeNorFragmentArgs(
                startedDate,
                rentalId,
                carId
            )
        }
    }
}
