/*
 * Wraps a receiver as a no-argument function that calls getData on it as a PrepaidViewModel.
 */
package eu.cyrotix.ui.prepaid


internal class GetDataReference(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (receiver as PrepaidViewModel).getData()
    }
}
