package app.debt.callbacks

import eu.cyrotix.ui.debt.DebtListViewModel
import io.reactivex.functions.Action

/**
 * Action for DebtListViewModel:
 *   kind 0 — sets refreshing to false
 *   other — marks the timer as active and starts a new debt timer
 */
class DebtListAction(
    val viewModel: DebtListViewModel,
    val kind: Int
) : Action {

    override fun run() {
        when (kind) {
            0 -> viewModel.refreshing.setValue(false)
            else -> {
                // paying is set true before the timer is created and started.
                viewModel.paying.setValue(true)
                // The new timer is stored on the view model before start(), so the view model
                // holds the running instance.
                viewModel.startTimer()
            }
        }
    }
}
