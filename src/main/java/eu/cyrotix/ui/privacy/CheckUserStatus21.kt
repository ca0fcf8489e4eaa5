package eu.cyrotix.ui.privacy

import app.observers.TaskDispatcher

/**
 * Retry for a failed user-status check: runs the check again.
 */
class CheckUserStatus21(private val viewModel: PrivacyViewModel) : () -> Unit {
    override fun invoke() {
        TaskDispatcher(viewModel).run()
    }
}
