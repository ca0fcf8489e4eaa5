/*
 * Polls the backend for the active rental on a fixed timer and passes each rental, after a
 * subclass-defined check, to ActiveCheckConsumer together with this use case and the interval.
 * startPolling starts a 3 second poll with no initial delay and returns a new BehaviorSubject,
 * which is also stored in rentalSubject. schedulePolling replaces any running timer, and
 * stopPolling disposes it.
 */
package eu.cyrotix.base.domain.usecases

import app.callbacks2.SwitchConsumer
import app.dorrinor.ActiveCheckConsumer

import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.repository.BaseRentalRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

abstract class CheckActiveRentalUseCase(val rentalRepository: BaseRentalRepository) {
    /**
     * Runs on each fetched rental before it is passed on; a failing Single here ends the polling
     * stream just as a fetch error does.
     */
    abstract fun checkRental(vehicle: RentalDetails): Single<RentalDetails>
    
    var rentalSubject: BehaviorSubject<RentalDetails>? = null
    
    var subscription: Disposable? = null
    
    fun startPolling(): BehaviorSubject<RentalDetails> {
        schedulePolling(3, 0)
        val subject = BehaviorSubject.create<RentalDetails>()
        rentalSubject = subject
        return subject
    }
    
    fun stopPolling() {
        subscription?.dispose()
    }
    
    fun schedulePolling(interval: Long, initialDelay: Long) {
        
        subscription?.dispose()
        // flatMapSingle does not wait for one request to finish before the next tick, so a
        // response slower than the period can overlap the next one.
        subscription = Observable.interval(
            initialDelay,
            interval,
            TimeUnit.SECONDS,
            Schedulers.computation()
        )
            .timeInterval()
            .flatMapSingle {
                rentalRepository.getActiveRental()
                    .flatMap { rental -> checkRental(rental) }
            }
            .subscribe({ rental ->
                ActiveCheckConsumer(this, interval).accept(rental)
            }, {
                // An error ends the interval. A 404 (no rental) completes the subject; any other
                // error polls again after 15 seconds (SwitchConsumer kind 6).
                SwitchConsumer(this).accept(it)
            })
    }
}
