/*
 * Describes one prepaid option with its amounts, an optional bonus and a bonus day count.
 */
package eu.cyrotix.domain.models

data class PrepaidConfiguration(
    val id: String,
    val amount: Long,
    val gross: Long,
    val bonusAmount: Int?,
    val bonusActiveDays: Int,
    val displayName: String,
)
