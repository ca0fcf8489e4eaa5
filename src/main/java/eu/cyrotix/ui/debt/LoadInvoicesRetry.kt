package eu.cyrotix.ui.debt


/**
 * Retry action: loads the invoices again on the DebtListViewModel it holds.
 */
class LoadInvoicesRetry(private val viewModel: DebtListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadInvoices()
    }
}
