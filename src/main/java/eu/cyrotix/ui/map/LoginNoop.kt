/*
 * Callable object with an empty body; invoking it only returns Unit.
 */
package eu.cyrotix.ui.map

internal object LoginNoop : () -> Unit {
    override fun invoke() = Unit
}
