/*
 * Callable object; calling it has no effect and yields Unit.
 */
package eu.cyrotix.ui.map

internal object NoGpsErrorNoop2 : () -> Unit {
    override fun invoke() = Unit
}
