/*
 * An empty action used as the cancel step of the location-check error.
 */
package eu.cyrotix.ui.map

internal object CheckCarLocationNoop : () -> Unit {
    override fun invoke() {}
}
