/*
 * Receives results from reactive streams for an active rental and writes them into the
 * ActiveRentalViewModel's observable state. The selector picks the stream: 0 handles loaded
 * RentalDetails, 1 a load error, 2 a vehicle update, and any other value a failed vehicle update.
 * The input is cast for each selector, so the stream and the selector must match or a
 * ClassCastException is thrown.
 */
package app.map

import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.ui.map.ActiveRentalViewModel
import io.reactivex.functions.Consumer

class ActiveRentalConsumer(private val viewModel: ActiveRentalViewModel,
                                private val selector: Int)
    : Consumer<Any?> {
    override fun accept(activeRentals: Any?) {
        when (selector) {
            0 -> {
                val it = activeRentals as RentalDetails
                viewModel.rentalLoaded.setValue(true)
                // isLoading changes only before initialization, or afterwards while the rental is
                // still a candidate or no details are shown yet; for example, an initialized
                // rental in STARTING with details present leaves isLoading untouched.
                if (!viewModel.rentalInitialized || (viewModel.rentalInitialized && (it.status == RentalDetails.Status.CANDIDATE || viewModel.rentalDetails.value == null))) {
                    viewModel.isLoading.setValue(it.status == RentalDetails.Status.CANDIDATE)
                }
                // Statuses that should not be visible skip every update below, so the previous
                // details stay on screen.
                if (it.status.shouldBeVisible()) {
                    // an update without a cost keeps the last known cost
                    viewModel.rentalDetails.setValue(if (viewModel.rentalDetails.value?.cost != null && it.cost == null) {
                        viewModel.currentCost = viewModel.rentalDetails.value?.cost?.toDouble()
                        it.copy(cost = viewModel.rentalDetails.value?.cost)
                    } else {
                        viewModel.currentCost = it.cost?.toDouble()
                        it
                    })
                    viewModel.rentalVehicleType.setValue(it.vehicleType)
                    viewModel.updateVehicle(it.vehicle)

                    viewModel.isStarting.setValue(it.status == RentalDetails.Status.STARTING)
                    viewModel.handleRentalDetails(it, false)
                }
            }
            1 -> {
                val exception = activeRentals as Throwable
                viewModel.showError(exception, {}, null)

            }
            2 -> {
                val it = activeRentals as Vehicle<*>
                // The vehicle is applied only while rental details exist, and the stored details
                // object is changed in place rather than set again.
                if (viewModel.rentalDetails.value != null) {
                    viewModel.updateVehicle(it)
                    viewModel.rentalDetails.value?.vehicle = it
                }
            }
            else -> {
                viewModel.onVehicleUpdateFailed()
            }
        }
    }

}
