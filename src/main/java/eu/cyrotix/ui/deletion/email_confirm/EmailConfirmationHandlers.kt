package eu.cyrotix.ui.deletion.email_confirm

import eu.cyrotix.ui.navigation.NavigationDispatcher

// Dialog actions of the deletion e-mail confirmation screen's error handling.

/** Retry of a failed code verification: does nothing, the user enters the code again. */
object VerifyCodeErrorHandler : () -> Unit {
    override fun invoke() {}
}

/** Retry of a failed e-mail load: loads the e-mail again. */
class GetEmailErrorHandler(private val viewModel: DeleteAccountEmailConfirmationViewModel) : () -> Unit {
    override fun invoke() = viewModel.getEmail()
}

/** Cancel of a failed e-mail load: leaves the screen. */
class GetEmailRetryHandler(private val navigation: NavigationDispatcher) : () -> Unit {
    override fun invoke() = navigation.navigateBack()
}
