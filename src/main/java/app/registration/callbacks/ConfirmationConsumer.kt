/*
 * Handles results from the email confirmation view model's RxJava streams, with one of four
 * branches per instance. Kind 0 receives a Client and clears loading. Kind 1 reloads the email
 * whatever the error. Kind 2 and any other kind clear refreshing and show the error with a retry
 * that reruns doResendCode or doConfirm.
 */
package app.registration.callbacks

import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.domain.models.Client
import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationViewModel
import io.reactivex.functions.Consumer

// kind selects which of the view model's callbacks this instance runs
class ConfirmationConsumer(private val viewModel: RegisterEmailConfirmationViewModel, private val kind: Int) :
  Consumer<Any> {

  override fun accept(value: Any) {
    when (kind) {
      0 -> {
        // Each branch casts the value to the type its kind expects, so a value of the wrong type
        // throws ClassCastException.
        val it = value as Client
        // A null email skips showMaskedEmail, but loading is still cleared.
        it.email?.let(viewModel::showMaskedEmail)
        viewModel.loading.setValue(false)
      }
      1 -> {
        val it = value as Throwable
        viewModel.loadEmail()
      }
      2 -> {
        val it = value as Throwable
        viewModel.refreshing.setValue(false)
        viewModel.showError(it, { viewModel.doResendCode() }, null)
      }
      else -> {
        val it = value as Throwable
        // Only this branch logs to analytics, and it does so before the CLIENT_0008 check, so that
        // error is logged too.
        viewModel.analytics.logSignUpError(it)
        viewModel.refreshing.setValue(false)
        // CLIENT_0008 sets its own flag instead of showing the generic error
        if (it is TransportError && it.errorCode == TransportError.ErrorCode.CLIENT_0008) viewModel.isLoading.setValue(true)
        else viewModel.showError(it, { viewModel.doConfirm() }, null)
      }
    }
  }
}
