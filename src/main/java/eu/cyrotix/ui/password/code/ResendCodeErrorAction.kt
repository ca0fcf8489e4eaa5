package eu.cyrotix.ui.password.code

/**
 * Retry for a failed code request: requests the code again.
 */
class ResendCodeErrorAction(private val viewModel: PasswordCodeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resendCode()
    }
}
