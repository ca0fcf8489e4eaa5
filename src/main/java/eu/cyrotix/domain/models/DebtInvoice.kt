/*
 * Debt entry with an amount, a time and a profile type; isEnable is the only var, so it can change
 * after construction.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.ProfileType
import org.joda.time.DateTime

data class DebtInvoice(
    val debtId: String,
    val debtType: DebtType,
    val title: String?,
    val amountToPay: Float,
    val timestamp: DateTime,
    var isEnable: Boolean,
    val profileType: ProfileType
)
