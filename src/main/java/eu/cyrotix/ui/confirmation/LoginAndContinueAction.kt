/*
 * Callable that sets refreshing to true and then reruns loginAndContinue, which does not set
 * refreshing itself.
 */
package eu.cyrotix.ui.confirmation

class LoginAndContinueAction(private val viewModel: SignUpConfirmViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshing.value = true
        viewModel.loginAndContinue()
    }
}
