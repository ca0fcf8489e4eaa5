/*
 * Immutable value grouping rental, reservation and payment summary details, none of them nullable.
 */
package eu.cyrotix.domain.models

data class SummaryData(
    val rentalDetails: RentalSummaryDetails,
    val reservationDetails: ReservationSummaryDetails,
    val paymentsDetails: SummaryPaymentDetails
)
