/*
 * Keeps citiesSubject filled with the city list by fetching it on a timer, hourly by default. A
 * failed fetch in normal polling triggers an immediate retry. A success after a retry or a forced
 * refresh returns to the normal schedule, where the first fetch waits one full interval.
 */
package eu.cyrotix.base.domain.usecases

import eu.cyrotix.base.domain.model.City
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.ZonesRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class GetCitiesUseCase(
    val zonesRepository: ZonesRepository,
    val loginRepository: LoginRepository
) {
    var subscription: Disposable? = null
    var attempts = 0
    /**
     * Created once and kept across restarts, so subscribers keep receiving lists and a late
     * subscriber gets the last one.
     */
    var citiesSubject: BehaviorSubject<List<City>> = BehaviorSubject.create()

    fun startPolling(
        interval: Long = 1,
        timeUnit: TimeUnit = TimeUnit.HOURS,
        isRetry: Boolean = false,
        force: Boolean = false
    ) {
        subscription?.dispose()
        // a retry or a forced refresh fetches right away
        subscription = Observable.interval(
            if (!isRetry && !force) interval else 0L,
            interval,
            timeUnit,
            Schedulers.computation()
        )
            .timeInterval()
            .flatMapSingle { zonesRepository.getCities() }
            .subscribe({ cities ->
                attempts = 0
                citiesSubject.onNext(cities)
                // Example: with force = true the fetch runs at once; on success the timer restarts
                // with an hour's delay, so the next fetch is an hour later.
                if (isRetry || force) {
                    startPolling(interval, timeUnit)
                }
            }, {
                attempts++
                if (!isRetry) {
                    startPolling(interval, timeUnit, isRetry = true)
                }
            })
    }
}
