/*
 * Loads the active reservation on each timer tick and makes sure it carries a vehicle. Kind 0
 * calls getActiveReservation and flat-maps the result through a new kind 1 instance. That instance
 * either fetches the vehicle by id and type and maps it in with StreamMapper, or copies the
 * vehicle from the subject's current value.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.usecases.CheckActiveReservationUseCase
import app.messaging.handlers.StreamMapper
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Timed

class ReservationVehicleFunction(val useCase: CheckActiveReservationUseCase, val kind: Int) : Function<Any, Any> {
    override fun apply(it: Any): Any = when (kind) {
        0 -> useCase.let { that ->
            it as Timed<*>
            that.reservationRepository.getActiveReservation()
                    .flatMap(ReservationVehicleFunction(that, 1) as Function<Any, Single<Any>>)
        }
        else -> useCase.let { that ->
            it as ReservationDetails
            // Reuses the vehicle already known from the last emitted reservation, otherwise loads it
            val subjValue = that.reservationSubject?.value?.vehicle
            // A null subject or subject value counts as no vehicle, so the fetch path runs then
            // too.
            if (subjValue == null) {
                that.getVehicleUseCase.fetchVehicle(it.vehicleId, it.vehicleType)
                        .map(StreamMapper(it))
            } else {
                it.vehicle = that.reservationSubject?.value?.vehicle
                Single.just(it)
            }
        }
    }
}
