/*
 * Keeps tariff offers fresh by polling on the computation scheduler, hourly and with no initial
 * delay by default. Polling starts at construction, and each call to startPolling disposes the
 * previous stream first. Every tick refreshes the login token and then fetches tariffs; successes
 * go to ResettingResultConsumer and errors go to GetOffersConsumer, while loadOffers does a
 * one-off fetch.
 */
package eu.cyrotix.domain.usecases

import eu.cyrotix.base.domain.model.Tariffs
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.TariffRepository

import app.dorrinor.ResettingResultConsumer
import app.usecase.handlers.GetOffersConsumer

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class GetOffersUseCase(
   val tariffRepository: TariffRepository,
   val loginRepository: LoginRepository,
   val profilesRepository: ProfilesRepository,
) {

   var offersDisposable: Disposable? = null
   var retryCount: Int = 0

   init {
      startPolling()
   }

   val offersSubject: BehaviorSubject<Result<Tariffs>> =
      BehaviorSubject.create()

   fun startPolling(
      interval: Long = 1,
      intervalUnit: TimeUnit = TimeUnit.HOURS,
      initialDelay: Long = 0
   ) {
      offersDisposable?.dispose()

      offersDisposable = Observable.interval(initialDelay, interval, intervalUnit, Schedulers.computation())
         .timeInterval()
         .flatMapSingle {
            // The profile type is read on each tick, so a switched profile takes effect on the
            // next poll. An error from either call ends the interval stream and reaches the error
            // consumer.
            loginRepository.refreshToken().andThen(tariffRepository.getTariffs(profilesRepository.getProfileType()))
         }
         .subscribe(
            ResettingResultConsumer(this, intervalUnit, interval),
            GetOffersConsumer(this, 0)
         )
   }

   /**
    * Skips the token refresh and passes the tariffs to GetOffersConsumer as a side effect. The
    * caller sees only completion or error.
    */
   fun loadOffers(): Completable {
      return tariffRepository.getTariffs(profilesRepository.getProfileType()).doOnSuccess(
         GetOffersConsumer(this, 1)
      ).ignoreElement()
   }
}
