/*
 * Publishes the active subscription through a BehaviorSubject and reloads it when it expires. Each
 * load disposes the previous one and groups its fetch and expiry timer in one CompositeDisposable,
 * so a new load cancels both. observeSubscription hands out the subject after starting a load, and
 * getCurrentSubscription reads the last value synchronously.
 */
package eu.cyrotix.domain.usecases

import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.domain.repos.SubscriptionRepository

import eu.cyrotix.base.domain.model.error.is404

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableTimer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class CheckSubscriptionUseCase(val subscriptionRepository: SubscriptionRepository) {

   var disposable: Disposable? = null
   var subscriptionSubject: BehaviorSubject<Result<Subscription?>> = BehaviorSubject.create()

   fun loadSubscription(isSilent: Boolean = false) {
      disposable?.dispose()
      val requests = CompositeDisposable()
      // Assigned before subscribing, so a timer added during a synchronous emission lands in the
      // composite that the next load disposes.
      disposable = requests
      requests.add(subscriptionRepository.checkActive()
         .subscribe({ subscription ->
            subscriptionSubject.onNext(Result.success(subscription))
            subscription?.validTo?.let {
               val timeLeft = it.millis - System.currentTimeMillis()
               if (timeLeft > 0) requests.add(CompletableTimer(timeLeft, TimeUnit.MILLISECONDS, Schedulers.computation())
                  .subscribe { loadSubscription() })
            }
         }, {
            if (isSilent) {
               // In silent mode any error other than a 404 starts one more load with isSilent
               // false, and that load's error is then published. A 404 is published at once.
               if (!it.is404()) loadSubscription(false)
               else subscriptionSubject.onNext(Result.failure(it))
            } else subscriptionSubject.onNext(Result.failure(it))
         }))
   }

   fun observeSubscription(isSilent: Boolean): BehaviorSubject<Result<Subscription?>> {
      if (subscriptionSubject.hasValue()) {
         subscriptionSubject = BehaviorSubject.create()
      }
      loadSubscription(isSilent = isSilent)
      return subscriptionSubject
   }

   fun getCurrentSubscription(): Subscription? {
      // Null when nothing has loaded yet, when the last result was a failure, or when no
      // subscription is active.
      return subscriptionSubject.value?.getOrNull()
   }

}
