package eu.cyrotix.ui.password.change

/**
 * Retry for a failed password change: sends the change again.
 */
class ChangePasswordErrorAction(private val viewModel: ChangePasswordViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onChangePassword()
    }
}
