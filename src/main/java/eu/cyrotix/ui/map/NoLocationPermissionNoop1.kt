/*
 * Callable object that ignores its invocation and just returns Unit.
 */
package eu.cyrotix.ui.map

internal object NoLocationPermissionNoop1 : () -> Unit {
    override fun invoke() = Unit
}
