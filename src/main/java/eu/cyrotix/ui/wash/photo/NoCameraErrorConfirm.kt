/*
 * Wraps a Boolean-returning action as a Unit callback, running it and discarding its result.
 */
package eu.cyrotix.ui.wash.photo

class NoCameraErrorConfirm(private val onConfirm: () -> Boolean) : () -> Unit {

    override fun invoke() {
        onConfirm()
    }
}
