/*
 * Logs a reserve-click analytics event when the vehicle has a last known position, then always
 * opens the reservation flow for its id and type.
 */
package eu.cyrotix.ui.map

import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.ui.analitics.VehicleAnalyticsData

class VehicleReserveClickAction(private val fragment: MapFragment) : (Vehicle<*>) -> Unit {
    override fun invoke(vehicle: Vehicle<*>) {
        // Without a position nothing is logged, and a null distance is reported as 0.0.
        vehicle.lastPosition()?.let { coordinates ->
            fragment.logAnaliticsEvent(
                "u_click_reserve_vehicle", coordinates.latitude, coordinates.longitude,
                VehicleAnalyticsData(
                    coordinates.latitude,
                    coordinates.longitude,
                    vehicle.vehicleType(),
                    vehicle.visibleIdentity,
                    vehicle.distance ?: 0.0f
                )
            )
        }

        fragment.getViewModel().dispatcher.toReserveVehicle(vehicle.id, vehicle.vehicleType())
    }
}
