/*
 * Stateless singleton function whose invoke does nothing, usable as a no-op action.
 */
package eu.cyrotix.ui.surveys.postrental.photo

object NoCameraErrorDefaultAction : () -> Unit {
    override fun invoke() {
    }
}
