/*
 * Callable object whose invoke does nothing besides returning Unit.
 */
package eu.cyrotix.ui.map

internal object NoGpsErrorNoop1 : () -> Unit {
    override fun invoke() = Unit
}
