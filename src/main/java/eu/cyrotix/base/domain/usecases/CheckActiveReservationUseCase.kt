/*
 * Polls for the active reservation, every 60 seconds by default and starting at once, and passes
 * each result with the interval to ActiveCheckConsumer. startPolling starts the timer and returns
 * a new BehaviorSubject, which is also stored in reservationSubject. schedulePolling disposes any
 * earlier subscription first, so only one timer runs at a time.
 */
package eu.cyrotix.base.domain.usecases

import app.callbacks2.SwitchConsumer
import app.dorrinor.ActiveCheckConsumer
import app.dorrinor.ReservationVehicleFunction
import eu.cyrotix.base.domain.model.ReservationDetails
import io.reactivex.Single
import eu.cyrotix.base.domain.repository.BaseReservationRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

open class CheckActiveReservationUseCase(
    val reservationRepository: BaseReservationRepository,
    val getVehicleUseCase: GetVehicleUseCase
) {
    
    var reservationSubject: BehaviorSubject<ReservationDetails>? = null
    
    var subscription: Disposable? = null
    
    fun startPolling(): BehaviorSubject<ReservationDetails> {
        schedulePolling()
        val subject = BehaviorSubject.create<ReservationDetails>()
        reservationSubject = subject
        return subject
    }
    
    fun schedulePolling(interval: Long = 60, initialDelay: Long = 0) {
        subscription?.dispose()
        subscription = Observable.interval(
            initialDelay,
            interval,
            TimeUnit.SECONDS,
            Schedulers.computation()
        )
            .timeInterval()
            .flatMapSingle {
                // Each tick, as a Timed value, goes to ReservationVehicleFunction with this use
                // case and 0. Its result is cast to Single, so any other return type fails with a
                // ClassCastException and ends the stream.
                ReservationVehicleFunction(this, 0).apply(it) as Single<ReservationDetails>
            }
            .subscribe({ reservation ->
                ActiveCheckConsumer(this, interval).accept(reservation)
            }, {
                // An error ends the polling stream. A 404 (no reservation) completes the subject; any
                // other error polls again after 15 seconds (SwitchConsumer kind 7).
                SwitchConsumer(this).accept(it)
            })
    }
    
}
