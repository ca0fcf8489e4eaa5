/*
 * Loads car and bike metamodels together as one list and publishes each outcome as a Result in
 * metamodelsSubject, refreshing hourly. observeMetamodels restarts loading with a new subject when
 * nothing has been loaded yet or the last result is a failure; otherwise it returns the existing
 * subject. A failed load emits a failure and ends the timer until observeMetamodels is next
 * called.
 */
package eu.cyrotix.base.domain.usecases

import eu.cyrotix.base.domain.model.BikeMetamodel
import eu.cyrotix.base.domain.model.CarMetamodel
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.base.domain.repository.BaseCarsRepository
import eu.cyrotix.base.domain.repository.BikeRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

class GetMetamodelsUseCase(
    val carsRepository: BaseCarsRepository,
    val bikeRepository: BikeRepository,
    val loginRepository: LoginRepository
) {
    
    var subscription: Disposable? = null
    
    var metamodelsSubject: BehaviorSubject<Result<List<VehicleMetamodel>>> =
        BehaviorSubject.create()
    var retryCount = 0
    
    /**
     * Single.zip waits for both requests, and if either fails the whole load fails; cars come
     * before bikes in the combined list.
     */
    fun fetchMetamodels(): Single<List<VehicleMetamodel>> = Single.zip(
        carsRepository.getCarMetamodels(false),
        bikeRepository.getMetaModels(),
        BiFunction<List<CarMetamodel>, List<BikeMetamodel>, List<VehicleMetamodel>> { cars, bikes ->
            listOf(cars, bikes).flatten()
        }
    )
    
    fun observeMetamodels(): Observable<Result<List<VehicleMetamodel>>> {
        // restart when nothing was loaded yet or the last load failed
        if ((metamodelsSubject.value)?.isFailure != false) {
            try {
                metamodelsSubject.onComplete()
            } catch (ignored: NoSuchElementException) {
            }
            // Subscribers of the old subject received onComplete; new callers get this empty
            // subject, which drops the cached failure.
            metamodelsSubject = BehaviorSubject.create()
            retryCount = 0
            startPolling()
        }
        return metamodelsSubject
    }
    
    fun startPolling(
        delay: Long = 0,
        interval: Long = 1,
        timeUnit: TimeUnit = TimeUnit.HOURS
    ) {
        subscription?.dispose()
        subscription = Observable.interval(
            delay,
            interval,
            timeUnit,
            Schedulers.computation()
        )
            .timeInterval()
            .flatMapSingle {
                fetchMetamodels()
            }
            .subscribe({
                metamodelsSubject.onNext(Result.success(it))
                retryCount = 0
                // Restarting with delay = interval makes the first fetch immediate and later ones
                // one interval apart, for example at 0 and then every hour.
                startPolling(interval, interval, timeUnit)
            }, {
                metamodelsSubject.onNext(Result.failure(it))
                retryCount++
            }
            )
    }
}
