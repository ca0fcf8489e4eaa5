/*
 * Fills in an active rental's details by fetching its vehicle and attaching it; the rental
 * repository is only passed on to the base use case.
 */
package eu.cyrotix.domain.usecases

import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import eu.cyrotix.base.domain.usecases.GetVehicleUseCase
import eu.cyrotix.domain.repos.RentalRepository


import io.reactivex.Single

class CheckActiveRentalUseCaseImpl(
    rentalRepository: RentalRepository,
    private val getVehicleUseCase: GetVehicleUseCase,
) : CheckActiveRentalUseCase(
    rentalRepository = rentalRepository,
) {

    /**
     * Mutates the given RentalDetails in place and emits that same instance. A failed vehicle
     * fetch surfaces as the Single's error and leaves vehicle unchanged.
     */
    override fun checkRental(rentalDetails: RentalDetails): Single<RentalDetails> {
        return getVehicleUseCase
            .fetchVehicle(rentalDetails.vehicleId, rentalDetails.vehicleType)
            .map { vehicle ->
                rentalDetails.vehicle = vehicle
                rentalDetails
            }
    }
}
