package eu.cyrotix.domain.usecases

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.domain.models.Rental
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.RentalRepository
import app.usecase.handlers.RentWithTypeIdFunction
import io.reactivex.Single

class RentWithTypeIdUseCase(val rentalRepository: RentalRepository,
                            val profilesRepository: ProfilesRepository,
                            private val stepperRepository: CustomerRegistrationStepRepository) {

    /**
     * Every argument is passed unchanged, in the same order, to
     * RentWithTypeIdFunction with this use case and the constant 1. The resulting Single is built
     * from the client returned by stepperRepository.
     */
    fun rent(branch : String,
            vehicleType: VehicleType,
            vehicleId: String?,
            profileId: String,
            profileType : ProfileType,
             optionalNote: String?,
             optionalId: String?) : Single<Rental> =
        stepperRepository
            .getClient()
            .flatMap(
                RentWithTypeIdFunction(
                    this,
                    branch,
                    vehicleType,
                    vehicleId,
                    profileId,
                    profileType,
                    optionalNote,
                    optionalId,
                    1
                )
            )

}
