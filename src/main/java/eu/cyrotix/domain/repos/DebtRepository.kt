/*
 * Pays and settles debt entries asynchronously and lists debt invoices. Cache clearing and the
 * seen, removal and paid-status calls are synchronous and use the same debt entry id.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.DebtInvoice

import io.reactivex.Completable
import io.reactivex.Single

interface DebtRepository {
    fun payDebt(paymentProfileId: String, debtEntryId: String): Completable
    fun clearDebtCache()
    fun markDebtAsSeen(debtEntryId: String)
    fun removeDebt(debtEntryId: String)
    fun isDebtPaid(debtEntryId: String): Boolean
    fun getDebtInvoices(): Single<List<DebtInvoice>>
    fun settleInvoice(debtEntryId: String): Completable
}
