package eu.cyrotix.ui.invoice

import eu.cyrotix.domain.models.Invoice

// Sorts invoices by issue date, newest first.
class InvoiceIssueDateComparator: Comparator<Invoice> {
    /**
     * Operands are swapped to get descending order. Null dates sort last.
     */
    override fun compare(o1: Invoice, o2: Invoice): Int = compareValues(o2.issueDate, o1.issueDate)
}
