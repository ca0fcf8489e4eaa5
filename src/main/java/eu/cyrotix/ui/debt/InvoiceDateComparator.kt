package eu.cyrotix.ui.debt

import eu.cyrotix.domain.models.DebtInvoice

/**
 * Orders debt invoices newest first.
 */
class InvoiceDateComparator : Comparator<DebtInvoice> {
    override fun compare(a: DebtInvoice, b: DebtInvoice): Int = b.timestamp.compareTo(a.timestamp)
}
