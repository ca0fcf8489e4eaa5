/*
 * Holds the two arguments the cancel-survey dialog needs and rebuilds them from a Bundle.
 * fromBundle checks reservationId first and vehicleType second, and throws on the first one that
 * is absent or null. For example, a bundle holding only reservationId fails at the vehicleType
 * presence check with IllegalArgumentException. A VehicleType class that is neither Parcelable nor
 * Serializable fails with UnsupportedOperationException before any read is attempted.
 */
package eu.cyrotix.ui.surveys.reservation

import android.os.Bundle
import android.os.Parcelable
import eu.cyrotix.base.domain.model.VehicleType
import java.io.Serializable

data class ReservationCancelSurveyDialogArgs(
    val reservationId: String,
    val vehicleType: VehicleType
) {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationCancelSurveyDialogArgs {
            // Setting the class loader lets the bundle unmarshal the VehicleType value when it is
            // read with get below.
            bundle.classLoader = ReservationCancelSurveyDialogArgs::class.java.classLoader
            val reservationId: String?
            if (bundle.containsKey("reservationId")) {
                reservationId = bundle.getString("reservationId")
                // A key that is present but holds null is rejected the same way as a missing key,
                // only with a different message.
                if (reservationId == null) {
                    throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("vehicleType")) {
                throw IllegalArgumentException("Required argument \"vehicleType\" is missing and does not have an android:defaultValue")
            }
            // Checked through reflection at runtime; Kotlin enums implement Serializable, so an
            // enum VehicleType passes.
            if (!Parcelable::class.java.isAssignableFrom(VehicleType::class.java) &&
                !Serializable::class.java.isAssignableFrom(VehicleType::class.java)
            ) {
                throw UnsupportedOperationException(VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A present key whose value is null is turned into IllegalArgumentException by the
            // elvis operator. A value of another type would fail the cast with ClassCastException.
            val vehicleType = bundle.get("vehicleType") as VehicleType?
                ?: throw IllegalArgumentException("Argument \"vehicleType\" is marked as non-null but was passed a null value.")

            return ReservationCancelSurveyDialogArgs(reservationId, vehicleType)
        }
    }
}
