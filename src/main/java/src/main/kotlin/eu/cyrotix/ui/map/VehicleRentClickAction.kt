/*
 * Logs a rent-click analytics event when the vehicle has a last known position, then always opens
 * the offer screen for the vehicle.
 */
package eu.cyrotix.ui.map

import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.ui.analitics.VehicleAnalyticsData

class VehicleRentClickAction(private val fragment: MapFragment) : (Vehicle<*>) -> Unit {
    override fun invoke(vehicle: Vehicle<*>) {
        // No position means no event, and a missing distance is logged as 0.0.
        vehicle.lastPosition()?.let { coordinates ->
            fragment.logAnaliticsEvent(
                "u_click_rent_vehicle", coordinates.latitude, coordinates.longitude,
                VehicleAnalyticsData(
                    coordinates.latitude,
                    coordinates.longitude,
                    vehicle.vehicleType(),
                    vehicle.visibleIdentity,
                    vehicle.distance ?: 0.0f
                )
            )
        }

        // The reservation id and isReserved both come from reservationDetails, e.g. a null id and
        // false when nothing is reserved.
        fragment.getViewModel().dispatcher.toOffer(
            vehicle.id,
            vehicle.vehicleType(),
            null,
            fragment.reservationViewModel.reservationDetails.getValue()?.id,
            false,
            isReserved = fragment.reservationViewModel.reservationDetails.getValue() != null
        )
    }
}
