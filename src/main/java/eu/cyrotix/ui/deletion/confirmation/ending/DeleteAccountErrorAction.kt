package eu.cyrotix.ui.deletion.confirmation.ending

/**
 * Retry for a failed account deletion: runs the deletion again.
 */
class DeleteAccountErrorAction(private val viewModel: DeleteAccountEndingConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.delete()
    }
}
