package eu.cyrotix.ui.map

import eu.cyrotix.base.ui.models.VehiclePosition

class VehicleFocusAction(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        // An active rental takes priority over an active reservation.
        val vehicle = if (fragment.menuViewModel.activeRental != null) {
            fragment.menuViewModel.activeRental!!.vehicle
        } else if (fragment.menuViewModel.activeReservation != null) {
            fragment.menuViewModel.activeReservation!!.vehicle
        } else {
            null
        }
        // The selection is cleared even when there is no vehicle to focus.
        fragment.getMapViewModel().selectVehicle(null)
        vehicle?.let {
            fragment.getMapViewModel().focusOpVehicle(VehiclePosition(it))
        }
    }
}
