/*
 * Callable object with an empty invoke that returns Unit only.
 */
package eu.cyrotix.ui.map

internal object NoLocationPermissionNoop2 : () -> Unit {
    override fun invoke() = Unit
}
