package eu.cyrotix.ui.registration.phone

/**
 * Retry for a failed number check: checks the number again.
 */
class RegisterPhoneOnNextClickAction(private val viewModel: RegisterPhoneViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.submitPhone()
    }
}
