package eu.cyrotix.ui.deletion.confirmation.ending

/**
 * Closing the "account deleted" message opens the screen that confirms the deletion.
 */
class DeleteAccountEndingConfirmationDeleteCallback(
    private val viewModel: DeleteAccountEndingConfirmationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatcher.navigateToAccountDeletionSuccess()
    }
}
