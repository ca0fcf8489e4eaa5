package eu.cyrotix.base.domain.usecases

import eu.cyrotix.base.domain.model.ReservationDetails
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
    
    /**
     * By default the first fetch happens at once, then every 60 seconds. Disposing first keeps
     * only one poll alive.
     */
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
                reservationRepository.getActiveReservation()
            }
            .subscribe({ reservation ->
                reservationSubject?.onNext(reservation)
            }, {
                // An error terminates both the polling stream and the subject.
                reservationSubject?.onError(it)
            })
    }
    
}
