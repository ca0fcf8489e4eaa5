package app.debt.callbacks

import eu.cyrotix.ui.debt.DebtListViewModel
import eu.cyrotix.ui.debt.InvoiceDateComparator
import eu.cyrotix.ui.debt.LoadInvoicesRetry
import io.reactivex.functions.Consumer

/**
 * Consumer for loading invoices in DebtListViewModel:
 *   kind 0 — publishes the loaded list sorted newest-first
 *   other — shows the load error with LoadInvoicesRetry
 *
 * viewModel: DebtListViewModel
 * showProgress: whether to clear the loading flag afterwards
 */
class DebtInvoicesConsumer(
    val viewModel: DebtListViewModel,
    val showProgress: Boolean,
    val kind: Int
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // Kind 0 expects a List and any other kind a Throwable; the wrong pairing throws
        // ClassCastException.
        when (kind) {
            0 -> {
                // the element type is the one the invoices live data holds
                val invoices = value as List<Nothing>
                // sortedWith publishes a new sorted list and leaves the received list unchanged;
                // an empty list is published as empty.
                viewModel.mutableInvoices.setValue(
                    invoices.sortedWith(InvoiceDateComparator())
                )
                // The loading flag is cleared only when showProgress is true, on both the success
                // and error paths.
                if (showProgress) viewModel.loading.setValue(false)
            }
            else -> {
                val e = value as Throwable
                viewModel.showError(e, LoadInvoicesRetry(viewModel), null)
                if (showProgress) viewModel.loading.setValue(false)
            }
        }
    }
}
