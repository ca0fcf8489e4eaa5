/*
 * Opens the vehicle details screen for the vehicle's id and type, passing false.
 */
package eu.cyrotix.ui.map

import eu.cyrotix.base.domain.model.Vehicle

class VehicleFavoriteAction(private val fragment: MapFragment) : (Vehicle<*>) -> Unit {
    override fun invoke(vehicle: Vehicle<*>) {
        fragment.getViewModel().dispatcher.toVehicleDetails(vehicle.id, vehicle.vehicleType(), false)
    }
}
