/*
 * Runs a per-city polling loop for vehicles and hands callers a BehaviorSubject to observe.
 * switchCity is the entry point: for a new city or a reset it completes the old subject, creates a
 * fresh one and calls startPolling. startPolling replaces any running interval subscription. Each
 * tick goes through VehicleLoadFunction, and its results and errors go to consumers that receive
 * this use case, so pollCount, cityId, subscription and vehiclesSubject are mutable state shared
 * with them.
 */
package eu.cyrotix.base.domain.usecases

import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.repository.BaseCarsRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import app.dorrinor.RetryOnErrorConsumer
import app.dorrinor.VehicleLoadFunction
import app.dorrinor.VehiclesLoadedConsumer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

abstract class GetVehiclesUseCase(
    val repository: BaseCarsRepository,
    val loginRepository: LoginRepository,
) {

    abstract fun observeVehicles(): Observable<List<Vehicle<*>>>

    var subscription: Disposable? = null

    var pollCount: Int = 0
    var cityId: String = ""

    /**
     * A new subject is created on each switch because a completed subject cannot emit again.
     */
    var vehiclesSubject: BehaviorSubject<List<Vehicle<*>>> = BehaviorSubject.create()

    /**
     * An empty cityId is ignored, and the current subject is returned unchanged.
     */
    fun switchCity(
        cityId: String,
        forceRefresh: Boolean,
        resetPollCount: Boolean,
    ): BehaviorSubject<List<Vehicle<*>>> {
        // Restart polling only for a new city or when a reset is requested
        if (cityId != "" && (this.cityId != cityId || resetPollCount)) {
            // Completing the old subject ends the streams of callers that still hold it, before
            // the replacement is returned.
            vehiclesSubject.onComplete()
            this.cityId = cityId
            vehiclesSubject = BehaviorSubject.create()
            if (resetPollCount) {
                pollCount = 0
            }
            startPolling(cityId, forceRefresh = forceRefresh, resetPollCount = resetPollCount)
        }
        return vehiclesSubject
    }

    fun startPolling(
        cityId: String,
        delay: Long = 2,
        unit: TimeUnit = TimeUnit.MINUTES,
        forceRefresh: Boolean = false,
        resetPollCount: Boolean = false,
    ) {
        subscription?.dispose()
        subscription = Observable.interval(
            if (forceRefresh || resetPollCount) {
                0L
            } else {
                delay
            }, delay, unit, Schedulers.computation()
        )
            // Polling stops once the use case has switched to another city.
            .takeWhile { this.cityId == cityId }
            .timeInterval()
            .flatMap(VehicleLoadFunction(this))
            .subscribe(
                VehiclesLoadedConsumer(this, unit, delay, forceRefresh, resetPollCount, cityId),
                RetryOnErrorConsumer(this, forceRefresh, cityId)
            )
    }

}
