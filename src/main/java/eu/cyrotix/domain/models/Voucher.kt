/*
 * Holds a received voucher as immutable data: an id, a name and a validity window, plus optional
 * prepaid, bonus and discount parts, each flagged for products, rides or both.
 */
package eu.cyrotix.domain.models

import org.joda.time.DateTime

/**
 * Any of the three parts may be null, so a voucher can carry none, one or several; bonus and
 * discount keep their own validity dates apart from the voucher's, while prepaid has none.
 */
data class Voucher(
    val id: String,
    val name: String,
    val validFrom: DateTime,
    val validTo: DateTime,
    val prepaid: ReceivedPrepaid?,
    val bonus: ReceivedBonus?,
    val discount: ReceivedDiscount?
) {
    /**
     * Prepaid amount from received voucher
     */
    data class ReceivedPrepaid(
        val name: String,
        val amount: Int,
        val productsApplicable: Boolean,
        val ridesApplicable: Boolean
    )

    /**
     * Bonus from received voucher
     */
    data class ReceivedBonus(
        val name: String,
        val amount: Int,
        val productsApplicable: Boolean,
        val ridesApplicable: Boolean,
        val validFrom: DateTime,
        val validTo: DateTime
    )

    /**
     * Percentage discount from received voucher, applicable to products and/or rides
     */
    data class ReceivedDiscount(
        val name: String,
        val percentage: Int,
        val productsApplicable: Boolean,
        val ridesApplicable: Boolean,
        val validFrom: DateTime,
        val validTo: DateTime
    )
}
