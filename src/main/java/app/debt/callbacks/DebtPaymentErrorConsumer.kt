package app.debt.callbacks

import eu.cyrotix.ui.debt.DebtListViewModel
import eu.cyrotix.ui.debt.PayDebtByCardRetry
import eu.cyrotix.ui.debt.PayDebtByTpayRetry
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import io.reactivex.functions.Consumer

/**
 * Error consumer for debt payments in DebtListViewModel:
 *   kind 0 — the retry pays the document debt by card
 *   other — the retry pays the document debt by T-PAY
 *
 * viewModel: DebtListViewModel
 * debt: PaymentDetails.Debt — the debt being paid (used for documentId + retry)
 */
class DebtPaymentErrorConsumer(
    val viewModel: DebtListViewModel,
    val debt: PaymentDetails.Debt,
    val kind: Int
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // The two branches differ only in the retry action passed to showError.
        when (kind) {
            0 -> viewModel.apply {
                // Removing the document id undoes the pending mark set when the payment started,
                // so the retry can mark it again; state is reset and refreshing cleared before the
                // error is shown.
                pendingPayments.remove(debt.documentId)
                resetPaymentState()
                refreshing.setValue(false)
                showError(e, PayDebtByCardRetry(viewModel, debt), null)
            }
            else -> viewModel.apply {
                pendingPayments.remove(debt.documentId)
                resetPaymentState()
                refreshing.setValue(false)
                showError(e, PayDebtByTpayRetry(viewModel, debt), null)
            }
        }
    }
}
