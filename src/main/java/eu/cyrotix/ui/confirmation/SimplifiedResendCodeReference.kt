/*
 * Callable that reruns doResendCode; given to showError after a failed simplified resend.
 */
package eu.cyrotix.ui.confirmation

class SimplifiedResendCodeReference(private val receiver: SignUpConfirmViewModel) : () -> Unit {
    override fun invoke() = receiver.doResendCode()
}
