package eu.cyrotix.ui.debt

import eu.cyrotix.ui.profile.chooser.PaymentDetails

/**
 * Retry action: pays the same debt again by TPay.
 */
class PayDebtByTpayRetry(private val viewModel: DebtListViewModel, private val debt: PaymentDetails.Debt) : () -> Unit {
    override fun invoke() {
        viewModel.payDocumentDebtByTpay(debt)
    }
}
