/*
 * Holds an offer's base rates plus optional reservation settings, both assigned after
 * construction, and derives reservation pricing from them; without config or tariff, reservation
 * rates come out as 0, and without a tariff, free minutes are 0.
 */
package eu.cyrotix.base.domain.model

import org.joda.time.DateTime

data class Offer(val id: String,
                    val startRate: Long,
                    val subscriptionStartRate: Long,
                    val metamodelId: String,
                    val durationRates: List<DurationRate>,
                    val distanceRates: List<DistanceRate>) {
    var reservationConfiguration: ReservationTariffConfig? = null
    var reservationTariff: ReservationTariff.CarReservationTariff? = null

    /**
     * Uses the day rate when the current hour (Joda default zone) lies within start..end
     * inclusive; with default hours 7 and 23, 23:30 is day and 6:59 is night.
     */
    fun getCurrentReservationRate(): Long {
        val start = getDailyReservationRateStartHour()
        val end = getDailyReservationRateEndHour()
        val now = DateTime()
        val hour = now.hourOfDay().get()
        return if (start <= hour && hour <= end) getDailyReservationRate() else getNightReservationRate()
    }

    /**
     * toLong truncates toward zero, so 1.5 × 99 = 148.5 becomes 148.
     */
    fun getDailyReservationRate() = ((reservationTariff?.dayTimeMultiplier
            ?: 0.0) * (reservationConfiguration?.reservationDayBasicRate ?: 0)).toLong()

    fun getDailyReservationRateEndHour() = reservationConfiguration?.dayTimeEndHour ?: 23

    fun getDailyReservationRateStartHour() = reservationConfiguration?.dayTimeStartHour ?: 7

    fun getNightReservationRate() = ((reservationTariff?.nightTimeMultiplier
            ?: 0.0) * (reservationConfiguration?.reservationNightBasicRate ?: 0)).toLong()

    fun getReservationFreeMinutes() = reservationTariff?.reservationFreeMinutes ?: 0

    fun getReservationSubscriptionFreeMinutes() = reservationTariff?.reservationSubscriptionFreeMinutes
            ?: 0

}
