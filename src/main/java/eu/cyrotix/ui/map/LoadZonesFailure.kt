/*
 * Callback that reloads zones with loading false, then calls reemit on the retry event.
 */
package eu.cyrotix.ui.map

internal class LoadZonesFailure(private val viewModel: MapViewModel) : () -> Unit {

    override fun invoke() = with(viewModel) {
        loadZones(false)
        mutableRetryEvent.reemit()
    }
}
