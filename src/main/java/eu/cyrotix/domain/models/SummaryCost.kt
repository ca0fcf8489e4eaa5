/*
 * Immutable value holding whole-number cost components, a total, amounts split by bonuses, prepaid
 * and card, and optional card digits.
 */
package eu.cyrotix.domain.models

data class SummaryCost(
    val durationCost: Long,
    val distanceCost: Long,
    val startParkingCost: Long,
    val finishParkingCost: Long,
    val relocationFee: Long,
    val initialCharge: Long,
    val totalCost: Long,
    val bonuses: Long,
    val prepaid: Long,
    val card: Long,
    val cardLast4: String?
)
