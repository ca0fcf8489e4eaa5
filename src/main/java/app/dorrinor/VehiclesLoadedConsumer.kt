/*
 * Handles a successful vehicle load: resets the shared failure count, publishes the list, and
 * decides whether polling restarts.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.usecases.GetVehiclesUseCase

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class VehiclesLoadedConsumer(
    private val useCase: GetVehiclesUseCase,
    private val units: TimeUnit,
    private val delay: Long,
    private val forceRefresh: Boolean,
    private val retryOnEmpty: Boolean,
    private val cityId: String
) : Consumer<List<Vehicle<*>>> {

    override fun accept(t: List<Vehicle<*>>) {
        useCase.pollCount = 0
        useCase.vehiclesSubject.onNext(t)
        // && binds before ||: SECONDS with delay 15 restarts polling; SECONDS with delay 2, or
        // MINUTES with any delay, restarts only if forceRefresh or retryOnEmpty is set.
        if (units != TimeUnit.MINUTES && delay != 2L || forceRefresh || retryOnEmpty) {
            useCase.startPolling(cityId)
        }
    }
}
