/*
 * Carries day and night price multipliers plus free-minute allowances. Two subtypes each add a
 * targetId and pass everything else to the base. Because the class is sealed, a when over it needs
 * only these two cases. ReservationTariffConfig.multiply reads the multipliers.
 */
package eu.cyrotix.base.domain.model

sealed class ReservationTariff(
    var id: String,
    val dayTimeMultiplier: Double,
    val nightTimeMultiplier: Double,
    val reservationFreeMinutes: Int,
    val reservationSubscriptionFreeMinutes: Int
) {
    class CarReservationTariff(
        id: String,
        dayTimeMultiplier: Double, nightTimeMultiplier: Double,
        reservationFreeMinutes: Int, reservationSubscriptionFreeMinutes: Int,
        val targetId: String
    ) : ReservationTariff(
        id,
        dayTimeMultiplier,
        nightTimeMultiplier,
        reservationFreeMinutes,
        reservationSubscriptionFreeMinutes
    )

    class ZoneReservationTariff(
        id: String,
        dayTimeMultiplier: Double,
        nightTimeMultiplier: Double,
        reservationFreeMinutes: Int,
        reservationSubscriptionFreeMinutes: Int,
        val targetId: String
    ) : ReservationTariff(
        id,
        dayTimeMultiplier,
        nightTimeMultiplier,
        reservationFreeMinutes,
        reservationSubscriptionFreeMinutes
    )
}
