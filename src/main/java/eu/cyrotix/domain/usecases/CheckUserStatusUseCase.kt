/*
 * Polls the user status on the computation scheduler and replays the latest result to subscribers.
 * startStatusPolling cancels any earlier poll and creates a fresh one-item ReplaySubject. Each
 * tick goes through CheckUserStatusMapper, and results and errors go to two
 * CheckUserStatusConsumer instances; all three are given this use case. Both consumers also
 * receive the permanent-polling flag.
 */
package eu.cyrotix.domain.usecases

import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.PushRepository
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository

import app.usecase.handlers.CheckUserStatusConsumer
import app.usecase.handlers.CheckUserStatusMapper

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Timed
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject

import java.util.concurrent.TimeUnit

class CheckUserStatusUseCase(
   val customerRegistrationStepRepository: CustomerRegistrationStepRepository,
   val appCheckRepository: AppCheckRepository,
   val pushRepository: PushRepository
) {

   /**
    * This property is lateinit, so reading it before the first startStatusPolling throws
    * UninitializedPropertyAccessException. Each later call replaces it, so keep the subject that
    * the newest call returned.
    */
   lateinit var userStatusSubject: ReplaySubject<UserStatus>
   var statusDisposable: Disposable? = null
   var currentStatus: Client.Status? = null

   fun startStatusPolling(isPermanentPolling: Boolean = true): ReplaySubject<UserStatus> {
      statusDisposable?.dispose()
      // The subject exists before the first check, and keeps the last status for a caller that
      // subscribes after the check ended.
      userStatusSubject = ReplaySubject.createWithSize(1)
      // Polls the user status immediately and then every 5 minutes
      statusDisposable = Observable.interval(0, 5L, TimeUnit.MINUTES, Schedulers.computation())
         .timeInterval()
         .flatMapSingle(CheckUserStatusMapper(this, 0) as Function<Timed<Long>, Single<UserStatus>>)
         .subscribe(
            CheckUserStatusConsumer(this, isPermanentPolling, 0),
            CheckUserStatusConsumer(this, isPermanentPolling, 1)
         )

      return userStatusSubject
   }

}
