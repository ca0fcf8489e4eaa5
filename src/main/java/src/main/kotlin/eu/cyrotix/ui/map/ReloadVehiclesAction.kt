/*
 * Reloads vehicles through the map fragment's view model each time it runs.
 */
package eu.cyrotix.ui.map

class ReloadVehiclesAction(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().reloadVehicles()
    }
}
