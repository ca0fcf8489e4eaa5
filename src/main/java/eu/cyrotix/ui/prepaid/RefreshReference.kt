/*
 * Wraps a receiver as a no-argument function that calls refresh on it as a PrepaidViewModel.
 */
package eu.cyrotix.ui.prepaid


internal class RefreshReference(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (receiver as PrepaidViewModel).refresh()
    }
}
