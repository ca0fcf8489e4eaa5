/*
 * Runs a completion step on the sign-up confirmation view model, chosen by the integer mode the
 * caller passes; modes 0 to 2 turn refreshing off.
 */
package app.signup.callbacks

import eu.cyrotix.ui.confirmation.SignUpConfirmViewModel
import io.reactivex.functions.Action

class ViewModelAction(private val viewModel: SignUpConfirmViewModel, private val mode: Int) : Action {
    override fun run() {
        when (mode) {
            0 -> {
                viewModel.refreshing.value = false
            }
            1 -> {
                viewModel.refreshing.value = false
                // Only mode 1 also clears the bottom navigation page selection.
                viewModel.dispatcher.clearBottomNavigationPageSelection()
            }
            2 -> {
                viewModel.refreshing.value = false
            }
            3 -> viewModel.loginAndContinue()
            else -> viewModel.checkClient(refreshIfErr = true)
        }
    }
}
