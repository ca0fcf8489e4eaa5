/*
 * Callable object whose invocation does nothing and simply returns Unit.
 */
package eu.cyrotix.ui.map

internal object CheckSessionNoop : () -> Unit {
    override fun invoke() = Unit
}
