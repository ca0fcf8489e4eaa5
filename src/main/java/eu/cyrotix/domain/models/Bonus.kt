/*
 * Describes one bonus: amount and amountLeft as Long values, a validity window from validFrom to
 * validTo as Joda DateTime, ride and product applicability flags, and a kind from the nested Type
 * enum.
 */
package eu.cyrotix.domain.models

import org.joda.time.DateTime

data class Bonus(
    val active: Boolean,
    val amount: Long,
    val amountLeft: Long,
    val id: String,
    val invokedBy: String,
    val name: String,
    val note: String,
    val productsApplicable: Boolean,
    val ridesApplicable: Boolean,
    val type: Type,
    val validFrom: DateTime,
    val validTo: DateTime,
) {
    enum class Type {
        CAR_WASH,
        CONSULTANT,
        MIGRATED,
        PREPAID,
        REFUEL,
        REGISTRATION,
        VOUCHER
    }
}
