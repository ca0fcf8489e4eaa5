/*
 * A Unit callback whose body is empty, so invoking it does nothing.
 */
package eu.cyrotix.ui.wash.photo

object NoCameraErrorDismiss : () -> Unit {

    override fun invoke() {
    }
}
