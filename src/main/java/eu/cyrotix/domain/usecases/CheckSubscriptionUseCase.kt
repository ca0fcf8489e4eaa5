package eu.cyrotix.domain.usecases

import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.domain.repos.SubscriptionRepository

import app.callbacks2.SwitchConsumer
import app.dorrinor.MixedErrorConsumer

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class CheckSubscriptionUseCase(val subscriptionRepository: SubscriptionRepository) {

   var disposable: Disposable? = null
   var subscriptionSubject: BehaviorSubject<Result<Subscription?>> = BehaviorSubject.create()

   fun loadSubscription(isSilent: Boolean = false) {
      // Cancels any earlier load so that only the latest request can publish.
      disposable?.dispose()
      disposable = subscriptionRepository.checkActive()
         .subscribe(SwitchConsumer(this), MixedErrorConsumer(isSilent, this))
   }

   fun observeSubscription(isSilent: Boolean): BehaviorSubject<Result<Subscription?>> {
      if (subscriptionSubject.d()) {
         subscriptionSubject = BehaviorSubject.create()
      }
      loadSubscription(isSilent = isSilent)
      return subscriptionSubject
   }

   /**
    * Reads the cached latest value without loading; null when nothing has arrived yet, the last
    * result failed, or no subscription was emitted.
    */
   fun getCurrentSubscription(): Subscription? {
      return subscriptionSubject.value?.getOrNull()
   }

}
