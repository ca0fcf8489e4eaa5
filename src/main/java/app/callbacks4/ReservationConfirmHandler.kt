package app.callbacks4

import eu.cyrotix.base.domain.model.TariffPosition
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.domain.models.Reservation
import eu.cyrotix.domain.models.UserStatus
import io.reactivex.functions.Consumer

// Handles the results of the reservation confirm screen's requests, selected by `kind`.
class ReservationConfirmHandler(
    val viewModel: eu.cyrotix.ui.reservation.ReservationConfirmViewModel,
    val kind: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val reservation = value as Reservation
                viewModel.reservationId.setValue(reservation.id)
            }
            1 -> {
                val userStatus = value as UserStatus
                viewModel.statusAvailable.setValue(viewModel.checkIfUserStatusAvailableUseCase.isStatusAvailable(userStatus.status))
            }
            2 -> {
                val selectedCar = value as Vehicle<*>
                viewModel.promoCode = selectedCar.visibleIdentity
                val positions = ArrayList<TariffPosition>()

                // Reservation tariff positions of every cached tariff that applies to the car's metamodel
                val offers = viewModel.getOffersUseCase.offersSubject.value?.getOrNull()
                // With no cached offers or no matching metamodel the list stays empty, and the
                // empty list is still published.
                offers?.tariffs
                    ?.filter { it.metamodelIds.contains(selectedCar.metamodelId) }
                    ?.forEach {
                        positions.addAll(it.reservationTariff)
                    }

                // Sorted ascending by value, so values 5 and 2 publish as [2, 5]; loading is
                // cleared only after the positions are set.
                viewModel.tariffPositions.setValue(positions.sortedBy { it.value })
                viewModel.loading.setValue(false)
            }
            else -> {
                // The error offers a retry through resolveCar and a second action that navigates
                // to the map.
                val throwable = value as Throwable
                val dispatcher = viewModel.dispatcher
                viewModel.showError(
                    throwable,
                    { viewModel.resolveCar() },
                    { dispatcher.goToMap() }
                )
            }
        }
    }
}
