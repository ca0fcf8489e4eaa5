/*
 * Callback that reloads vehicles with loading false and refresh true, then calls reemit on the
 * retry event.
 */
package eu.cyrotix.ui.map

internal class LoadVehiclesFailure(private val viewModel: MapViewModel) : () -> Unit {

    override fun invoke() = with(viewModel) {
        loadVehicles(false, true)
        mutableRetryEvent.reemit()
    }
}
