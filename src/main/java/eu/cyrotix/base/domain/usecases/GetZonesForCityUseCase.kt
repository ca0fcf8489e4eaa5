/*
 * Polls the zones of one city every 15 seconds on the computation scheduler and publishes them
 * through zonesSubject. Each tick refreshes the login token before it requests zones, so a failed
 * refresh skips that request. Errors go to ZonesRetryOnErrorConsumer, which receives this use case
 * together with forceRefresh and cityId.
 */
package eu.cyrotix.base.domain.usecases

import eu.cyrotix.base.domain.model.Zone
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.ZonesRepository
import app.dorrinor.ZonesRetryOnErrorConsumer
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
     * Any earlier poll is disposed first, so each instance holds at most one interval
     * subscription. A forced refresh fires the first tick at once instead of after 15 seconds.
     */
    fun startPolling(cityId: String, forceRefresh: Boolean) {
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
            .flatMapSingle {
                // getZones runs only after refreshToken completes. It uses the cityId parameter,
                // not the cityId field.
                loginRepository.refreshToken().andThen(zonesRepository.getZones(cityId))
            }
            .subscribe(
                { zones ->
                    // A successful result resets pollCount to 0, and the current subscription is
                    // disposed before the zones are emitted.
                    pollCount = 0
                    subscription?.dispose()
                    zonesSubject.onNext(zones)
                },
                ZonesRetryOnErrorConsumer(forceRefresh, this, cityId)
            )
    }

}
