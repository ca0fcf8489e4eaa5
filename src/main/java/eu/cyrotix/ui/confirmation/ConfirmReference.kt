/*
 * Callable that reruns doConfirm on the given view model when invoked.
 */
package eu.cyrotix.ui.confirmation

class ConfirmReference(private val receiver: SignUpConfirmViewModel) : () -> Unit {
    override fun invoke() = receiver.doConfirm()
}
