package eu.cyrotix.base.domain.usecases

import eu.cyrotix.base.domain.model.Zone
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.ZonesRepository
import app.callbacks2.SwitchConsumer
import app.messaging.handlers.ZonesFetcher
import app.dorrinor.RetryOnErrorConsumer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class GetZonesForCityUseCase(
    val zonesRepository: ZonesRepository,
    val loginRepository: LoginRepository,
) {

    var subscription: Disposable? = null

    var pollCount: Int = 0
    var cityId: String = ""

    var zonesSubject: BehaviorSubject<List<Zone>> = BehaviorSubject.create()

    /**
     * Polls zones every 15 seconds on the computation scheduler, replacing any earlier chain.
     */
    fun startPolling(cityId: String, forceRefresh: Boolean) {
        // Dropping the old subscription keeps a stale city from emitting alongside the new one.
        subscription?.dispose()
        subscription = Observable.interval(
            if (forceRefresh) {
                0L
            } else {
                15L
            },
            15L,
            TimeUnit.SECONDS,
            Schedulers.computation()
        )
            .timeInterval()
            .flatMapSingle(ZonesFetcher(this, cityId))
            .subscribe(
                SwitchConsumer(this),
                RetryOnErrorConsumer(forceRefresh, this, cityId)
            )
    }

}
