/*
 * Function object that passes each invocation on to the view model's onNextClick.
 */
package eu.cyrotix.ui.registration.userdata.customer

class OnNextClickAction(
    private val receiver: RegisterCustomerDataViewModel,
) : () -> Unit {
    override operator fun invoke() {
        receiver.onNextClick()
    }
}
