/*
 * Maps an emitted value inside an Rx chain for one of three use cases, chosen by a type code. Case
 * 0 replaces the value with the result of checking a car command. Cases 1 and 2 pass the Rental or
 * Reservation through unchanged after saving the profile type.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.usecases.EndRentalUseCase
import eu.cyrotix.domain.models.Rental
import eu.cyrotix.domain.models.Reservation
import eu.cyrotix.domain.usecases.RentWithTypeIdUseCase
import eu.cyrotix.domain.usecases.ReserveVehicleUseCase
import io.reactivex.functions.Function

class MixedTransformFunction private constructor(private val type: Int, private val owner: Any, private val id: String, private val arg: Any?) : Function<Any, Any> {
    /**
     * carId goes into id and commandId into arg, which matches the argument order of
     * checkCarCommandResult. MixedActionConsumer takes commandId first instead.
     */
    constructor(owner: EndRentalUseCase, carId: String, commandId: String) : this(0, owner, carId, commandId)
    constructor(owner: RentWithTypeIdUseCase, profileType: ProfileType, profileId: String) : this(1, owner, profileId, profileType)
    constructor(owner: ReserveVehicleUseCase, profileType: ProfileType, profileId: String) : this(2, owner, profileId, profileType)

    override fun apply(it: Any): Any {
        return when (type) {
            //EndRentalUseCase
            0 -> (owner as EndRentalUseCase).run { carsRepository.checkCarCommandResult(id, arg as String) }
            //RentWithTypeIdUseCase
            1 -> (owner as RentWithTypeIdUseCase).run { (it as Rental).also { profilesRepository.saveProfileType(arg as ProfileType, id) } }
            //ReserveVehicleUseCase
            else -> (owner as ReserveVehicleUseCase).run { (it as Reservation).also { profilesRepository.saveProfileType(arg as ProfileType, id) } }
        }
    }
}
