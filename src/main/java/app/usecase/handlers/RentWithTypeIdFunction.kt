/*
 * Builds the two steps of renting a vehicle as one RxJava Function, with the step picked by
 * branch. Every other constructor argument is passed through unchanged, in the same order, to
 * whichever rent call runs. Branch 0 takes special parking costs and either delegates to
 * useCase.rent or throws. Any other branch takes a Client and either fails with a 403 error or
 * starts the rental through rentalRepository.
 */
package app.usecase.handlers

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.SpecialParkingCosts
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.Rental
import eu.cyrotix.domain.usecases.RentWithTypeIdUseCase

import app.dorrinor.MixedTransformFunction

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleError
import io.reactivex.internal.operators.single.SingleMap

import java.util.Objects

/**
 * [branch] 0 checks the special parking costs before renting, any other value rents for a verified client.
 */
class RentWithTypeIdFunction(
    private val useCase: RentWithTypeIdUseCase,
    private val carId: String,
    private val vehicleType: VehicleType,
    private val typeId: String?,
    private val profileId: String,
    private val profileType: ProfileType,
    private val optionalId: String?,
    private val optionalNote: String?,
    private val branch: Int
) : Function<Any, Single<Rental>> {

    override fun apply(item: Any): Single<Rental> {
        when (branch) {
            0 -> {
                // The bare cast smart-casts item, so the lines below read its fields directly; any
                // other input type throws ClassCastException.
                item as SpecialParkingCosts
                // Renting goes ahead unless both conditions hold: inside the zone with
                // startingCost 0 rents, outside with startingCost 5 rents, inside with
                // startingCost 5 throws.
                if (!item.isInsideSpecialParkingZone || item.startingCost <= 0) {
                    return useCase.rent(carId, vehicleType, typeId, profileId, profileType, optionalId, optionalNote)
                }
                // Thrown rather than returned as an error Single, so the exception leaves apply
                // itself; it carries endingCost, true and startingCost in that order.
                throw ExceptionBase.RentedCarInSpecialParking(item.endingCost, true, item.startingCost)
            }
            else -> {
                val client = item as Client
                // A client with deviceVerification set gets an error Single and never reaches
                // rentalRepository.
                return if (client.deviceVerification) {
                    SingleError<Rental>(
                        Functions.justCallable(
                            TransportError(
                                errorCode = TransportError.ErrorCode.CLIENT_0017,
                                httpCode = 403
                            )
                        )
                    )
                } else {
                    val rental = useCase.rentalRepository.startRental(carId, vehicleType, typeId, profileId, profileType, optionalId, optionalNote)
                    // Fails fast with NullPointerException if the repository returns null, before
                    // SingleMap wraps it.
                    Objects.requireNonNull(rental)
                    // Each emitted rental passes through MixedTransformFunction, and the result is
                    // cast to Single<Rental>.
                    SingleMap(rental, MixedTransformFunction(useCase, profileType, profileId)) as Single<Rental>
                }
            }
        }
    }
}
