/*
 * Consumes an invoice load result: kind 0 receives the list, and any other kind receives the
 * error.
 */
package app.invoice.ui

import eu.cyrotix.domain.models.Invoice
import eu.cyrotix.ui.invoice.InvoiceListViewModel
import io.reactivex.functions.Consumer

class InvoiceListConsumer(val viewModel: InvoiceListViewModel, val kind: Int): Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                viewModel.run {
                    // The newest issue date comes first.
                    invoices.setValue((t as List<Invoice>).sortedByDescending { it.issueDate })
                    // Loading is cleared on both paths.
                    loading.setValue(false)
                }
            }
            else -> {
                viewModel.run {
                    // The retry action reloads invoices.
                    showError(t as Throwable, { loadInvoices() }, null)
                    loading.setValue(false)
                }
            }
        }
    }
}
