/*
 * Shows the car explainer dialog when the selected vehicle is a car in at least one zone and is
 * neither the rented nor the reserved vehicle.
 */
package eu.cyrotix.ui.map

import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.ui.data.VehicleParcelable
import eu.cyrotix.base.ui.models.VehiclePosition

class VehicleSelectedAction(
    val position: VehiclePosition,
    private val fragment: MapFragment,
    val shouldSelect: Boolean
): () -> Unit {
    override fun invoke() {
        val vehicle = position.vehicle
        if (vehicle is CarDetails) {
            if (vehicle.zoneIds.isNotEmpty()) {
                // If shouldSelect is false, no dialog is shown; e.g. an already reserved car with
                // zones also gets no dialog.
                if (position.id != fragment.rentalViewModel.rentalDetails.getValue()?.vehicleId &&
                    position.id != fragment.reservationViewModel.reservationDetails.getValue()?.vehicleId &&
                    shouldSelect
                ) {
                    fragment.getViewModel().dispatcher.toCarExplainerDialog(VehicleParcelable(position.vehicle))
                }
            }
        }
    }
}
