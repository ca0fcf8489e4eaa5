/*
 * Holds a summary's payment breakdown as Long amounts, plus an optional payment profile id and
 * card last four digits.
 */
package eu.cyrotix.domain.models

/**
 * toSummaryModel copies every field except paymentProfileId into SummaryCost.
 */
data class SummaryPaymentDetails(
        val durationCost: Long,
        val distanceCost: Long,
        val startParkingCost: Long,
        val finishParkingCost: Long,
        val relocationFee: Long,
        val initialCharge: Long,
        val totalCost: Long,
        val bonusAccountCharged: Long,
        val prePaidAccountCharged: Long,
        val cardCharged: Long,
        val paymentProfileId: String?,
        val last4Digits: String?
)
