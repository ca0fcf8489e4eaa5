/*
 * Holds four separate account balances, each as a Long value.
 */
package eu.cyrotix.domain.models

data class PrepaidBalance(
    val bonusBalance: Long,
    val prepaidBalance: Long,
    val debtBalance: Long,
    val excessPaymentBalance: Long,
)
