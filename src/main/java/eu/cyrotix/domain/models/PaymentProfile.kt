/*
 * Describes a payment card by id, nullable company and bank, last4, year, month and holder name.
 */
package eu.cyrotix.domain.models

data class PaymentProfile(
    val paymentProfileId: String,
    val company: CardCompany?,
    val last4: String,
    val year: Int,
    val month: Int,
    val firstName: String,
    val lastName: String,
    val bank: String?
)
