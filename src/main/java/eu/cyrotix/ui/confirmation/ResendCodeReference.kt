/*
 * Callable that reruns doResendCode on the given view model when invoked.
 */
package eu.cyrotix.ui.confirmation

class ResendCodeReference(private val receiver: SignUpConfirmViewModel) : () -> Unit {
    override fun invoke() = receiver.doResendCode()
}
