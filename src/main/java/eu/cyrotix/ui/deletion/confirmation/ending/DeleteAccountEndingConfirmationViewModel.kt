/*
 * Sends the account deletion and reports the outcome. delete sets refreshing and asks the
 * repository to delete the account with the stored fields. It then removes the push token and
 * moves back to the main thread before it touches LiveData. Success shows a closing message that
 * calls back into this view model; failure shows the error.
 */
package eu.cyrotix.ui.deletion.confirmation.ending

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.models.DeleteAccountReason
import eu.cyrotix.domain.repos.DeletionAccountRepository
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class DeleteAccountEndingConfirmationViewModel(
  private val deletionAccountRepository: DeletionAccountRepository,
  private val logoutUseCase: LogoutUseCase,
  navigationDispatcher: NavigationDispatcher,
  firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

  /**
   * This must be set before delete runs, as the fragment does in onCreate. Reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  lateinit var reason: DeleteAccountReason
  var code: String = ""
  var comment: String = ""

  fun delete() {
    refreshing.value = true
    // An empty comment is sent as null
    disposables.addDisposable(deletionAccountRepository.deleteAccount(code, reason, if(comment.isEmpty()) null else comment)
      .andThen(logoutUseCase.deletePushToken())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        refreshing.value = false
        // refreshing is cleared before the message shows, in both branches. The message cannot
        // be cancelled; closing it leads on.
        showMessage(
          R.string.delete_account_finished,
          drawableRes = R.drawable.ic_birdman_survey,
          positiveButtonTextRes = R.string.common_close,
          onPositiveButtonCallback = DeleteAccountEndingConfirmationDeleteCallback(this),
          cancelable = false
        )
      }, {
        refreshing.value = false
        showError(it, ::delete)
      }))
  }

}
