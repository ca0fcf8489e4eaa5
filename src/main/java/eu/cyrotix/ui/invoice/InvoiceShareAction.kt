/*
 * Callable that asks the view model to share one document by id and number.
 */
package eu.cyrotix.ui.invoice

class InvoiceShareAction(val model: InvoiceListViewModel, val id: String, val documentNumber: String): () -> Unit {
    override fun invoke() {
        model.shareDocument(id, documentNumber)
    }
}
