/*
 * Callback that reloads cities with loading true, which restarts the cities stream.
 */
package eu.cyrotix.ui.map

internal class GetCitiesRetry(private val viewModel: MapViewModel) : () -> Unit {

    override fun invoke() =
        viewModel.loadCities(true)
}
