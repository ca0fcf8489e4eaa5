/*
 * Callable that reruns doConfirm; the simplified path gives it to showError.
 */
package eu.cyrotix.ui.confirmation

class SimplifiedConfirmReference(private val receiver: SignUpConfirmViewModel) : () -> Unit {
    override fun invoke() = receiver.doConfirm()
}
