package observers

import eu.cyrotix.ui.invoice.InvoiceListViewModel
import io.reactivex.functions.Action

/**
 * Completion of a document request: the document is on its way to the user's e-mail, so the
 * loader stops and the screen is told that sharing is done.
 */
class ShareDoneAction(private val viewModel: InvoiceListViewModel) : Action {
    override fun run() {
        viewModel.refreshing.setValue(false)
        viewModel.shareResult.setValue(Unit)
    }
}
