/*
 * Callback that reloads zones with loading true, restarting zone polling for a selected city.
 */
package eu.cyrotix.ui.map

internal class LoadZonesRetry(private val viewModel: MapViewModel) : () -> Unit {

    override fun invoke() =
        viewModel.loadZones(true)
}
