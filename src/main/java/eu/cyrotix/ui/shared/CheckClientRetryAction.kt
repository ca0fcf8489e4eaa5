/*
 * Runs the client status check again when called with no arguments, refreshing if it fails and
 * without animation.
 */
package eu.cyrotix.ui.shared

class CheckClientRetryAction(val receiver : StepperViewModel) : Function0<Unit> {
    override fun invoke() = receiver.checkClient(true, false)
}
