/*
 * Callback that reloads cities without the loading flag, then calls reemit on the retry event.
 */
package eu.cyrotix.ui.map

internal class GetCitiesFailure(private val viewModel: MapViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.loadCities(false)
        with(viewModel) { mutableRetryEvent.reemit() }
    }
}
