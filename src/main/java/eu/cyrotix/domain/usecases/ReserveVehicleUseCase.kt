/*
 * Reserves a vehicle by first fetching the client from stepperRepository, then flat-mapping that
 * client through ReserveVehicleFunction. The function runs only if getClient succeeds; a getClient
 * error goes straight to the subscriber of the returned Single. Nothing starts until that Single
 * is subscribed.
 */
package eu.cyrotix.domain.usecases

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.domain.models.Reservation
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.repos.ReservationRepository
import app.usecase.handlers.ReserveVehicleFunction
import io.reactivex.Single

/**
 * The three repositories are public properties, and reserve() passes this use case itself into
 * ReserveVehicleFunction; stepperRepository stays private and is used only to get the client.
 */
class ReserveVehicleUseCase(val reservationRepository: ReservationRepository,
                            val rentalRepository: RentalRepository,
                            val profilesRepository: ProfilesRepository,
                            private  val stepperRepository: CustomerRegistrationStepRepository) {

    /**
     * Every argument is passed unchanged with this use case and the constant 1.
     * The order differs: the function receives profileId before optionalNote, while reserve()
     * declares optionalNote first.
     */
    fun reserve(branch: String, vehicleType: VehicleType, vehicleId: String,
                profileType: ProfileType, optionalNote: String?, profileId : String?) : Single<Reservation> =
        stepperRepository.getClient()
            .flatMap(
                ReserveVehicleFunction(
                    this,
                    branch ,
                    vehicleType,
                    vehicleId,
                    profileType,
                    profileId,
                    optionalNote,
                    1
                )
            )

}
