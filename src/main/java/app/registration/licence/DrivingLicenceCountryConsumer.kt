/*
 * Routes the licence-country screen's Rx success and error callbacks by selector. Selector 0
 * applies a loaded country code. When the country cannot be changed, it also fetches the remaining
 * documents, sending success to selector 5 and failure to selector 6 (the else branch). Selector 1
 * handles a failed country load and selector 2 ends a refresh. Selectors 3 and 5 pass photo
 * categories on, and selector 4 logs and shows a sign-up error.
 */
package app.registration.licence

import eu.cyrotix.base.domain.model.error.is404
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.DrivingLicenceCountryViewModel
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.cancelDownload
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.downloadRetry
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.downloadFallback
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.retryNextClick
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

// Handles the driving licence country view model's Rx results; [selector] picks the handler.
class DrivingLicenceCountryConsumer(
  val viewModel: DrivingLicenceCountryViewModel,
  val selector: Int
) : Consumer<Any>
{

  override fun accept(v: Any)
  {
    when (selector)
    {
      0 -> {
        // A null code keeps the current value, so the label below is refreshed with the previous
        // country.
        viewModel.countryCode = v as String? ?: viewModel.countryCode

        viewModel.updateCountryLabel()
        viewModel.loading.setValue(false)

        if (!viewModel.canChangeDrivingLicenceCountry)
        {
          viewModel.refreshing.setValue(true)
          val single = viewModel.customerPhotoRepository.getRemainingDocuments(viewModel.verificationType).observeOn(
              AndroidSchedulers.mainThread())
          val observer = ConsumerSingleObserver<Any>(DrivingLicenceCountryConsumer(viewModel, 5),
                                                     DrivingLicenceCountryConsumer(viewModel, 6))
          single.subscribe(observer)
          with(viewModel) { disposables.addDisposable(observer) }
        }
      }
      1 -> {
        // Only a 404 is treated as no country stored. Any other error shows a dialog with a retry
        // action and a cancel action.
        if(!(v as Throwable).is404())
          viewModel.showError(v, downloadRetry(viewModel), cancelDownload(viewModel.dispatcher))
        else
        {
          // No country stored yet: default to Poland.
          viewModel.loading.setValue(false)
          viewModel.countryCode = "PL"
          viewModel.updateCountryLabel()
        }
      }
      2 -> {
        viewModel.refreshing.setValue(false)
        viewModel.dispatcher.clearBottomNavigationPageSelection()
      }
      3 -> (v as List<PhotoCategory>).let { viewModel.onPhotoCategoriesLoaded(it) }
      4 -> {
        // The error is logged to analytics and the refresh flag is cleared before the dialog with
        // a retry action is shown. No second action is passed.
        viewModel.analytics.logSignUpError(v as Throwable)
        viewModel.refreshing.setValue(false)
        viewModel.showError(v, retryNextClick(viewModel), null)
      }
      5 -> (v as List<PhotoCategory>).let { viewModel.onPhotoCategoriesLoaded(it) }
      else -> viewModel.showError(v as Throwable, downloadFallback(viewModel), null)

    }
  }

}
