/*
 * Carries a reservation tariff response and converts it to the domain ReservationTariff, choosing
 * the subtype from target.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.base.domain.model.ReservationTariff

data class ReservationTariffResponse(
    var id: String, var target: TargetType, var targetId: String,
    var dayTimeMultiplier: Double, var nightTimeMultiplier: Double,
    val reservationFreeMinutes: Int, val reservationSubscriptionFreeMinutes: Int
) {
    fun toReservationTariff(): ReservationTariff {
        // The when is used as an expression, so it must cover every TargetType; adding a constant
        // requires a new branch here. Both branches pass targetId last.
        return when (target) {
            TargetType.METAMODEL -> ReservationTariff.CarReservationTariff(
                id, dayTimeMultiplier,
                nightTimeMultiplier, reservationFreeMinutes,
                reservationSubscriptionFreeMinutes, targetId
            )
            TargetType.ZONE_TYPE -> ReservationTariff.ZoneReservationTariff(
                id, dayTimeMultiplier, nightTimeMultiplier,
                reservationFreeMinutes,
                reservationSubscriptionFreeMinutes, targetId
            )
        }
    }

    /**
     * Selects which ReservationTariff subtype toReservationTariff builds.
     */
    enum class TargetType {
        METAMODEL,
        ZONE_TYPE
    }
}
