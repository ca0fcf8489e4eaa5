package eu.cyrotix.ui.privacy

/**
 * Retry for a failed deletion-code request: requests the code again.
 */
class RequestDeletionCode21(private val viewModel: PrivacyViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDeletionCode()
    }
}
