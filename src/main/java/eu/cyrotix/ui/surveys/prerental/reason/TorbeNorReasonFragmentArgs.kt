/*
 * Carries the four arguments of the reason screen between a Bundle and typed fields. toBundle
 * writes each value under its own name, and fromBundle reads them back. fromBundle throws
 * IllegalArgumentException when a key is absent or a string is null.
 */
package eu.cyrotix.ui.surveys.prerental.reason

import android.os.Bundle

/**
 * Navigation arguments of the destination, in the form the Safe Args plugin generates: every
 * argument is required.
 */
data class TorbeNorReasonFragmentArgs(
    val rentalId: String,
    val carId: String,
    val startedDate: Long,
    val surveyId: String
) {
    /**
     * Keys must match the ones fromBundle reads, so fromBundle(toBundle()) gives an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rentalId", this.rentalId)
        result.putString("carId", this.carId)
        result.putLong("startedDate", this.startedDate)
        result.putString("surveyId", this.surveyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeNorReasonFragmentArgs {
            // The bundle's class loader is set to this class's before any value is read.
            bundle.classLoader = TorbeNorReasonFragmentArgs::class.java.classLoader
            val __rentalId: String = if (bundle.containsKey("rentalId")) {
                // A key that is present but holds null is rejected separately from a missing key,
                // each with its own message.
                bundle.getString("rentalId") ?: throw IllegalArgumentException("Argument \"rentalId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"rentalId\" is missing and does not have an android:defaultValue")
            }
            val __carId: String = if (bundle.containsKey("carId")) {
                bundle.getString("carId") ?: throw IllegalArgumentException("Argument \"carId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"carId\" is missing and does not have an android:defaultValue")
            }
            // startedDate is a primitive, so only its presence is checked; a value of another type
            // under this key reads as getLong's default of 0.
            val __startedDate: Long = if (bundle.containsKey("startedDate")) {
                bundle.getLong("startedDate")
            } else {
                throw IllegalArgumentException("Required argument \"startedDate\" is missing and does not have an android:defaultValue")
            }
            val __surveyId: String = if (bundle.containsKey("surveyId")) {
                bundle.getString("surveyId") ?: throw IllegalArgumentException("Argument \"surveyId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"surveyId\" is missing and does not have an android:defaultValue")
            }
            return TorbeNorReasonFragmentArgs(__rentalId, __carId, __startedDate, __surveyId)
        }
    }
}
