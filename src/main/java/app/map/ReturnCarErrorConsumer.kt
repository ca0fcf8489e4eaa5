/*
 * Consumes the results of the car-return flow for an active rental. Selector 0 handles a failed
 * return, 1 handles the special-parking cost check made before returning, and other values handle
 * a failed location check. Each one first clears its progress flag. An error either navigates to a
 * dedicated screen or shows a formatted error whose retry action restarts the same step with the
 * same onSuccess.
 */
package app.map

import eu.cyrotix.base.domain.model.RentalErrorCause
import eu.cyrotix.base.domain.model.SpecialParkingCosts
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.ui.map.ActiveRentalViewModel
import io.reactivex.functions.Consumer

class ReturnCarErrorConsumer(private val viewModel: ActiveRentalViewModel,
                             private val onSuccess: () -> Unit,
                          private val selector: Int)
    : Consumer<Any?> {
    override fun accept(throwable: Any?) {
        when (selector) {
            0 -> {
                val it = throwable as Throwable
                viewModel.isReturningCar.setValue(false)
                when {
                    // A rental-end error carries failure conditions, so it opens the rental error
                    // screen instead of offering a retry.
                    it is ExceptionBase.RentalEndError -> viewModel.navigationDispatcher.toRentalErrorDisplay(it.failureConditions, RentalErrorCause.ENDING)
                    else -> viewModel.showFormattedError(it, { viewModel.returnCurrentCar(onSuccess) },
                    {}, viewModel.vehicleType.value!!
                    )
                }
            }
            1 -> {
                val it = throwable as SpecialParkingCosts
                viewModel.isLoading.setValue(false)
                // A cost screen appears only inside a special parking zone with a positive ending
                // cost; for example, endingCost 0 inside the zone returns the car directly.
                if (it.isInsideSpecialParkingZone && it.endingCost > 0) {
                    viewModel.navigationDispatcher.toSpecialParkingCosts(0, it.endingCost, true)
                } else {
                    viewModel.returnCurrentCar(onSuccess)
                }
            }
            else -> {
                val it = throwable as Throwable
                viewModel.isLoading.setValue(false)
                when {
                    // Being parked in a special zone leads to the cost screen; any other error
                    // offers a retry of the location check.
                    it is ExceptionBase.RentedCarInSpecialParking -> viewModel.navigationDispatcher.toSpecialParkingCosts(0, it.endingCost, true)
                    else -> viewModel.showFormattedError(it, { viewModel.checkCarLocationAndReturnCar(onSuccess) },
                    {}, viewModel.vehicleType.value!!
                    )
                }
            }
        }
    }
}
