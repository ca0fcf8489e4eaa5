/*
 * Wraps a view model so calling this function makes it resend the verification email.
 */
package eu.cyrotix.ui.registration.confirmation


class ResendCodeFunctionReference(private val receiver: RegisterEmailConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        (receiver as RegisterEmailConfirmationViewModel).doResendCode()
    }
}
