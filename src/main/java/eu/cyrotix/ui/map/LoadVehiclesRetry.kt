/*
 * Callback that reloads vehicles with both the loading and the refresh flags set.
 */
package eu.cyrotix.ui.map

internal class LoadVehiclesRetry(private val viewModel: MapViewModel) : () -> Unit {

    override fun invoke() =
        viewModel.loadVehicles(true, true)
}
