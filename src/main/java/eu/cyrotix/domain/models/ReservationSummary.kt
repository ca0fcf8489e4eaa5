/*
 * Immutable value holder grouping a reservation's car identity, time and cost figures, bonuses and
 * payment card, with equality and copy generated by the data class.
 */
package eu.cyrotix.domain.models

/**
 * Only cardLast4 may be null, and cost is kept as a String while the other amounts are Long.
 */
data class ReservationSummary(
    val carName: String,
    val carRegNumber: String,
    val carImage: String,
    val freeTime: Long,
    val dayTime: Long,
    val dayCost: Long,
    val nightTime: Long,
    val nightCost: Long,
    val cost: String,
    val bonuses: Long,
    val prepaid: Long,
    val overpaid: Long,
    val discount: Int,
    val card: Long,
    val cardLast4: String?
)
