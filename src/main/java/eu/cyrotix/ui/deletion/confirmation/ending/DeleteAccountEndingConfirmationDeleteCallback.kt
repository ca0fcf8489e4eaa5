package eu.cyrotix.ui.deletion.confirmation.ending

/**
 * Closing the "account deleted" message leaves the account: the app goes back to the log-in.
 */
class DeleteAccountEndingConfirmationDeleteCallback(
    private val viewModel: DeleteAccountEndingConfirmationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatcher.logout()
    }
}
