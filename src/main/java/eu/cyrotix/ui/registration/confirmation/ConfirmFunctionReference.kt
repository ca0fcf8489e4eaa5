/*
 * Wraps a view model so calling this function triggers its email confirmation.
 */
package eu.cyrotix.ui.registration.confirmation


class ConfirmFunctionReference(private val receiver: RegisterEmailConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        (receiver as RegisterEmailConfirmationViewModel).doConfirm()
    }
}
