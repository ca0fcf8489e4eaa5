package eu.cyrotix.domain.usecases

import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.repos.BundleRepository

import app.callbacks2.SwitchConsumer
import app.dorrinor.MixedErrorConsumer

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class CheckActiveBundlesUseCase(val bundleRepository: BundleRepository) {

   var disposable: Disposable? = null
   /**
    * This is a var so observeBundles can swap it; callers keep whichever instance they were
    * handed.
    */
   var bundleSubject: BehaviorSubject<Result<List<Bundle>>> = BehaviorSubject.create()

   fun loadBundles(isSilent: Boolean) {
      // Disposing the previous request first keeps one load in flight, so an older result cannot
      // land after a newer one.
      disposable?.dispose()
      disposable = bundleRepository.getBundles()
         .subscribe(SwitchConsumer(this), MixedErrorConsumer(isSilent, this))
   }

   fun observeBundles(isSilent: Boolean): BehaviorSubject<Result<List<Bundle>>> {
      if (bundleSubject.d()) {
         bundleSubject = BehaviorSubject.create()
      }
      loadBundles(isSilent = isSilent)
      return bundleSubject
   }

}
