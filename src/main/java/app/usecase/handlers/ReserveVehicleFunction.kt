/*
 * Builds the two steps of reserving a vehicle as one RxJava Function, with the step picked by
 * branch. Every other constructor argument is passed through unchanged, in the same order, to
 * whichever reserve call runs. Branch 0 takes special parking costs and either delegates to
 * useCase.reserve or throws. Any other branch takes a Client and either fails with a 403 error or
 * creates the reservation through reservationRepository.
 */
package app.usecase.handlers

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.SpecialParkingCosts
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.Reservation
import eu.cyrotix.domain.usecases.ReserveVehicleUseCase

import app.dorrinor.MixedTransformFunction

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleError
import io.reactivex.internal.operators.single.SingleMap

import java.util.Objects

/**
 * [branch] 0 checks the special parking costs before reserving, any other value reserves for a verified client.
 */
class ReserveVehicleFunction(
    private val useCase: ReserveVehicleUseCase,
    private val vehicleId: String,
    private val vehicleType: VehicleType,
    private val profileId: String,
    private val profileType: ProfileType,
    private val fleetId: String?,
    private val vehicleNote: String?,
    private val branch: Int
) : Function<Any, Single<Reservation>> {

    override fun apply(item: Any): Single<Reservation> {
        when (branch) {
            0 -> {
                // The local val shadows the parameter, giving a typed view of it; any other input
                // type throws ClassCastException.
                val item = item as SpecialParkingCosts
                // Only a vehicle inside the zone with a positive startingCost is refused:
                // startingCost 0 inside the zone, or any cost outside it, goes on to reserve.
                return if (item.isInsideSpecialParkingZone && item.startingCost > 0) {
                    // The throw has type Nothing, so it fits the if-expression; the exception
                    // leaves apply directly instead of becoming an error Single.
                    throw ExceptionBase.RentedCarInSpecialParking(item.endingCost, true, item.startingCost)
                } else {
                    useCase.reserve(vehicleId, vehicleType, profileId, profileType, fleetId, vehicleNote)
                }
            }
            else -> {
                // Devices that still need verification get an error Single with CLIENT_0017 and
                // HTTP 403, and no reservation is created.
                return if ((item as Client).deviceVerification) {
                    SingleError<Reservation>(
                        Functions.justCallable(
                            TransportError(
                                errorCode = TransportError.ErrorCode.CLIENT_0017,
                                httpCode = 403
                            )
                        )
                    )
                } else {
                    val reservation = useCase.reservationRepository.createReservation(vehicleId, vehicleType, profileId, profileType, fleetId, vehicleNote)
                    // Fails fast with NullPointerException if the repository returns null, before
                    // SingleMap wraps it.
                    Objects.requireNonNull(reservation)
                    // Each emitted reservation passes through MixedTransformFunction, and the
                    // result is cast to Single<Reservation>.
                    SingleMap(reservation, MixedTransformFunction(useCase, profileType, profileId)) as Single<Reservation>
                }
            }
        }
    }
}
