/*
 * Pays and lists unpaid debt documents through the document service, and keeps an in-memory list
 * of debt ids. removeDebt adds an id, isDebtPaid looks it up, markDebtAsSeen removes it, and both
 * getDebtInvoices and clearDebtCache empty the list.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.base.conn.utils.PageableUtils
import eu.cyrotix.conn.service.DocumentService
import eu.cyrotix.domain.models.DebtInvoice
import eu.cyrotix.domain.models.PaymentMethod
import eu.cyrotix.domain.repos.DebtRepository
import io.reactivex.Completable
import io.reactivex.Single

internal class DebtRepositoryImpl constructor(
        private val documentService: DocumentService
) : DebtRepository {

    /**
     * Being a list, the same id added twice is held twice, and markDebtAsSeen removes one copy per
     * call.
     */
    private val selectedIds = mutableListOf<String>()

    /**
     * Card payment always uses ESPAGO with a stored payment profile. settleInvoice uses TPAY through
     * its own endpoint instead.
     */
    override fun payDebt( documentId : String, paymentProfileId : String ): Completable {
        return documentService.payDebtDocument(documentId, PaymentMethod.ESPAGO, paymentProfileId)
    }

    override fun settleInvoice(documentId: String): Completable {
        return documentService.payDebtDocumentTpay( documentId, PaymentMethod.TPAY )
    }

    override fun removeDebt(id: String) {
        selectedIds.add(id)
    }

    override fun isDebtPaid(id: String): Boolean {
        return selectedIds.contains(id)
    }

    override fun markDebtAsSeen(id: String) {
        selectedIds.remove(id)
    }

    override fun getDebtInvoices(): Single<List<DebtInvoice>> {

        // Every page of 100 is gathered, starting at page 0, and each unpaid document is then
        // mapped to a DebtInvoice.
        val invoices = PageableUtils.fetchAllPages(100, 0 ) { size, page ->
            documentService.getUnpaidDocuments(size, page)
        }.map { list -> list.map { it.toDebtInvoice() } }

        // This runs when the Single is built, not when it is subscribed, so the ids are gone even
        // if the fetch later fails.
        selectedIds.clear()

        return invoices
    }

    override fun clearDebtCache() {
        selectedIds.clear()
    }

}
