/*
 * Loads the user's email for the confirmation screen and checks the deletion code. getEmail runs
 * from init, so the request starts as soon as the view model is created. It maps the client to its
 * email and publishes it through emailData. verifyCode sets refreshing instead of loading and, on
 * success, sends the same code on to the confirmation step. Both requests switch to the main
 * thread before they set LiveData values.
 */
package eu.cyrotix.ui.deletion.email_confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.repos.DeletionAccountRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class DeleteAccountEmailConfirmationViewModel(
  private val customerRepository: CustomerRegistrationStepRepository,
  private val deletionAccountRepository: DeletionAccountRepository,
  navigationDispatcher: NavigationDispatcher,
  firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

  val emailData = MutableLiveData<String>()
  val email: LiveData<String> = emailData
  /**
   * Exposed read-only as backEvents; the fragment observes that and navigates back.
   */
  val backSignal = MutableLiveData<Unit>()
  val backEvents: LiveData<Unit> = backSignal
  val errorData = MutableLiveData<String>()
  val verificationCode = MutableLiveData<String>()
  val verifying = MutableLiveData(false)

  fun getEmail() {
    loading.value = true
    // loading is set here and refreshing in verifyCode, so the email fetch and code verification
    // use separate progress flags.
    disposables.addDisposable(customerRepository.getClient()
      .map { it.email }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        loading.value = false
        emailData.value = it
      }, {
        loading.value = false
        showError(it, ::getEmail, dispatcher::navigateBack)
      }))
  }

  fun verifyCode(code: String) {
    refreshing.value = true
    disposables.addDisposable(deletionAccountRepository.verifyDeleteCode(code)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        refreshing.value = false
        // The verified code is passed on to the confirmation screen.
        dispatcher.toDeleteAccountConfirmation(code)
      }, {
        refreshing.value = false
        showError(it, {})
      }))
  }

  /**
   * init comes after the property declarations, so emailData and the other fields are already
   * initialised when getEmail writes to them.
   */
  init {
    getEmail()
  }

}
