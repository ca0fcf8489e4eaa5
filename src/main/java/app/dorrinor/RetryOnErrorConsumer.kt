/*
 * Error handlers for the vehicle and zone polling streams, sharing a failure counter stored on
 * each use case as pollCount. Each failure may forward the error to the use case's subject, then
 * bumps the counter; below five, polling restarts, and from the fifth failure on, the vehicle
 * handler restarts with default timing while the zone handler disposes the subscription.
 */
package app.dorrinor

import eu.cyrotix.base.domain.usecases.GetVehiclesUseCase
import eu.cyrotix.base.domain.usecases.GetZonesForCityUseCase

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class RetryOnErrorConsumer(
    private val useCase: GetVehiclesUseCase,
    private val reportErrors: Boolean,
    private val cityId: String
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (reportErrors) {
            useCase.vehiclesSubject.onError(t)
        }
        // Pre-increment: the first failure makes the count 1, so failures one to four retry after
        // 15 seconds and the fifth takes the else branch.
        if (++useCase.pollCount < 5) {
            useCase.startPolling(cityId, 15L, TimeUnit.SECONDS)
        } else {
            useCase.startPolling(cityId)
        }
    }

}

class ZonesRetryOnErrorConsumer(
    private val reportErrors: Boolean,
    private val useCase: GetZonesForCityUseCase,
    private val cityId: String
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (reportErrors) {
            useCase.zonesSubject.onError(t)
        }
        if (++useCase.pollCount < 5) {
            useCase.startPolling(cityId, false)
        } else {
            useCase.subscription?.dispose()
        }
    }

}
