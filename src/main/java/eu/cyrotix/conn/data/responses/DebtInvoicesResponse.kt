/*
 * Holds one debt document's dates, type, number, identifier, costs and profile type, and converts
 * it into a domain DebtInvoice.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.domain.models.DebtInvoice
import eu.cyrotix.domain.models.DebtType
import org.joda.time.DateTime

data class DebtInvoicesResponse(
    val issueDate: DateTime,
    val paymentDeadline: DateTime,
    val documentType: Type,
    val documentNumber: String,
    val documentId: String,
    val totalCost: Float,
    val profileType: ProfileType,
    val amountToPay: Float
) {

    enum class Type {
        CORRECTIVE_DEBIT_NOTE,
        DEBIT_NOTE,
        DEBIT_NOTE_CORRECTION,
        INVOICE,
        INVOICE_CORRECTION,
        CORRECTIVE_NOTE,
        CORRECTIVE_INVOICE
    }

    /**
     * Passes values to DebtInvoice by position: documentId, DOCUMENT, documentNumber, amountToPay,
     * paymentDeadline, a fixed true, then profileType; issueDate, totalCost and documentType are
     * not carried over.
     */
    fun toDebtInvoice(): DebtInvoice {
        return DebtInvoice(
            documentId,
            DebtType.DOCUMENT,
            documentNumber,
            amountToPay,
            paymentDeadline,
            true,
            profileType
        )
    }
}
