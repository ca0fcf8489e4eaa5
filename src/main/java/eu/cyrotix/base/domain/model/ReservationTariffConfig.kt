/*
 * Holds reservation basic rates as integers in hundredths, and scales them by a tariff's
 * multipliers.
 */
package eu.cyrotix.base.domain.model

data class ReservationTariffConfig(
    val dayTimeEndHour: Int,
    val dayTimeStartHour: Int,
    val reservationDayBasicRate: Int,
    val reservationNightBasicRate: Int
) {
    /**
     * 250 gives 2.5.
     */
    fun dayRate(): Float = reservationDayBasicRate / 100f

    fun nightRate(): Float = reservationNightBasicRate / 100f

    /**
     * Returns a copy with both rates scaled and truncated by toInt, so 1.5 × 333 = 499.5 becomes
     * 499; the hours stay unchanged.
     */
    fun multiply(multiplier: ReservationTariff): ReservationTariffConfig {
        return copy(
            reservationDayBasicRate = (multiplier.dayTimeMultiplier * reservationDayBasicRate).toInt(),
            reservationNightBasicRate = (multiplier.nightTimeMultiplier * reservationNightBasicRate).toInt()
        )
    }
}
