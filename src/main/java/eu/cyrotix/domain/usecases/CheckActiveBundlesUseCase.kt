/*
 * Publishes the user's bundles through a BehaviorSubject and fetches them again when the earliest
 * one expires. observeBundles hands out the subject and starts a fetch. loadBundles owns two
 * disposables, one for the fetch and one for the expiry timer, and cancels both before each new
 * fetch, so at most one of each runs. Results and errors are both wrapped in Result, so the
 * subject itself never terminates.
 */
package eu.cyrotix.domain.usecases

import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.repos.BundleRepository

import eu.cyrotix.base.domain.model.error.is404

import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableTimer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class CheckActiveBundlesUseCase(val bundleRepository: BundleRepository) {

   var disposable: Disposable? = null
   private var timerDisposable: Disposable? = null
   var bundleSubject: BehaviorSubject<Result<List<Bundle>>> = BehaviorSubject.create()

   fun loadBundles(isSilent: Boolean) {
      disposable?.dispose()
      timerDisposable?.dispose()
      disposable = bundleRepository.getBundles()
         .subscribe({ bundles ->
            bundleSubject.onNext(Result.success(bundles))
            // refresh once the earliest bundle expires; an empty list has no minimum, so no timer
            // is built.
            bundles.minByOrNull { it.activeTo }?.let {
               // Example: an activeTo 90,000 ms after now gives a 90 s timer, while a bundle that
               // has already expired gives a negative value and no timer.
               val timeLeft = it.activeTo.millis - System.currentTimeMillis()
               if (timeLeft > 0) timerDisposable = CompletableTimer(timeLeft, TimeUnit.MILLISECONDS, Schedulers.computation())
                  .subscribe { loadBundles(false) }
            }
         }, {
            // In silent mode a 404 is still published as a failure, while any other error is
            // published as an empty bundle list. A reload started by the timer always runs with
            // isSilent false.
            if (isSilent) {
               if (!it.is404()) bundleSubject.onNext(Result.success(emptyList()))
               else bundleSubject.onNext(Result.failure(it))
            } else {
               bundleSubject.onNext(Result.failure(it))
            }
         })
   }

   fun observeBundles(isSilent: Boolean): BehaviorSubject<Result<List<Bundle>>> {
      // A fresh subject is made once the old one holds a value, so a new observer gets no stale
      // list. Later emissions go to whichever subject the field holds, so holders of an older
      // subject stop receiving updates.
      if (bundleSubject.hasValue()) {
         bundleSubject = BehaviorSubject.create()
      }
      loadBundles(isSilent = isSilent)
      return bundleSubject
   }

}
