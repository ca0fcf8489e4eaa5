/*
 * Immutable response model for a reservation summary. Vehicle details are always present, but the
 * cost breakdown and the payment summary are nullable, so consumers must handle either being
 * absent.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.base.domain.model.VehicleType
import org.joda.time.Duration

data class ReservationSummaryResponse(
        val vehicleInfo: VehicleInfoResponse,
        val costPositions: ReservationCostResponse?,
        val paymentSummary: ReservationPaymentResponse?
) {
    data class VehicleInfoResponse(
            val image: String,
            val metamodelId: String,
            val name: String,
            val registrationNumber: String,
            val vehicleType: VehicleType
    )

    /**
     * Day and night costs and durations are separate nullable pairs, and the durations use
     * Joda-Time rather than java.time.
     */
    data class ReservationCostResponse(
            val costOfDayReservation: Long?,
            val costOfNightReservation: Long?,
            val timeOfDayReservation: Duration?,
            val timeOfNightReservation: Duration?
    )

    /**
     * Each charge field is independently nullable, so one summary may carry some payment sources
     * and omit others.
     */
    data class ReservationPaymentResponse(
            val bonusAccountCharged: Long?,
            val cardCharge: Long?,
            val cost: Long?,
            val excessAccountCharged: Long?,
            val failedCardCharge: Long?,
            val lastCardDigits: String?,
            val percentageDiscount: Int?,
            val prePaidAccountCharged: Long?
    )
}
