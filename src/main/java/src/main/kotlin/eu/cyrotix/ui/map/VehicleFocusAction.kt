/*
 * Clears the map selection and then focuses the vehicle of the active rental, or else the vehicle
 * of the active reservation, when either exists.
 */
package eu.cyrotix.ui.map

import eu.cyrotix.base.ui.models.VehiclePosition

class VehicleFocusAction(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        val vehicle = if (fragment.menuViewModel.rentalDetails != null) {
            fragment.menuViewModel.rentalDetails!!.vehicle
        } else if (fragment.menuViewModel.reservationDetails != null) {
            fragment.menuViewModel.reservationDetails!!.vehicle
        } else {
            null
        }
        // Selection is cleared even when no vehicle is found.
        fragment.getMapViewModel().selectVehicle(null)
        vehicle?.let {
            fragment.getMapViewModel().focusOpVehicle(VehiclePosition(it))
        }
    }
}
