/*
 * Hands the coordinates to MapUtils for navigation; requireContext throws if the fragment is not
 * attached.
 */
package eu.cyrotix.ui.map

import eu.cyrotix.base.domain.model.Coordinates

class VehicleNavigateAction(private val fragment: MapFragment) : (Coordinates) -> Unit {
    override fun invoke(coordinates: Coordinates) {
        MapUtils.instance.navigateTo(
            fragment.requireContext(), coordinates.latitude, coordinates.longitude
        )
    }
}
