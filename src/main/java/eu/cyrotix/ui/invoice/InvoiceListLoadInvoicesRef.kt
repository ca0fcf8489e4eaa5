/*
 * Callable wrapper that reloads invoices on the given list view model.
 */
package eu.cyrotix.ui.invoice

class InvoiceListLoadInvoicesRef(val receiver: InvoiceListViewModel): () -> Unit {
    override fun invoke() {
        receiver.loadInvoices()
    }
}
