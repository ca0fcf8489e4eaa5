/*
 * Handles the result of checking a code, and kind chooses the branch: kind 0 receives bike details
 * and any other kind receives an error. Both paths stop the refreshing indicator. A bike that
 * qualifies is published as the reserved vehicle. A rejected bike or an error clears the code
 * input, re-enables typing when the camera is not active, and shows an error.
 */
package prinelix

import eu.cyrotix.base.domain.model.BikeDetails
import eu.cyrotix.base.domain.model.VehicleStatus
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.ui.bike.qr.PrineLixViewModel
import eu.cyrotix.ui.bike.qr.CheckCodeNoOp1
import eu.cyrotix.ui.bike.qr.CheckCodeNoOp2
import eu.cyrotix.ui.bike.qr.CheckCodeNoOp3
import io.reactivex.functions.Consumer

class PrineLixConsumer(
    private val viewModel: PrineLixViewModel,
    private val kind: Int
) : Consumer<Any> {

    /**
     * A bike qualifies when it is available and some tariff in the current offers lists its
     * metamodel id, or when it is reserved and the active reservation has the same vehicle id;
     * missing offers, tariffs or reservation give false.
     */
    private fun checkIsAvailable(vehicle: BikeDetails): Boolean {
        if (vehicle.status == VehicleStatus.AVAILABLE &&
            viewModel.getOffersUseCase.offersSubject.value?.getOrNull()?.tariffs
                ?.any { vehicle.metamodelId in it.metamodelIds } == true
        ) {
            return true
        }
        if (vehicle.status == VehicleStatus.RESERVED &&
            viewModel.checkActiveReservationUseCase.reservationSubject?.value?.vehicleId == vehicle.id
        ) {
            return true
        }
        return false
    }

    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                val vehicle = it as BikeDetails
                viewModel.refreshing.value = false
                if (checkIsAvailable(vehicle)) {
                    viewModel.mutableReservedVehicle.value = vehicle
                } else {
                    viewModel.showError(
                        TransportError(errorCode = TransportError.ErrorCode.RENTAL_0001),
                        CheckCodeNoOp1(),
                        CheckCodeNoOp2(),
                        VehicleType.BIKE
                    )
                    viewModel.mutableCodeInput.value = ""
                    // A null camera state counts as inactive, so typing is re-enabled in that case
                    // too.
                    if (viewModel.cameraActive.value != true) {
                        viewModel.mutableCodeInputEnabled.value = true
                    }
                }
            }
            else -> {
                val throwable = it as Throwable
                viewModel.refreshing.value = false
                viewModel.mutableCodeInput.value = ""
                if (viewModel.cameraActive.value != true) {
                    viewModel.mutableCodeInputEnabled.value = true
                }
                viewModel.showError(throwable, CheckCodeNoOp3(), null)
            }
        }
    }
}
