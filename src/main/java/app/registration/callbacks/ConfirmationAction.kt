package app.registration.callbacks

import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationViewModel
import io.reactivex.functions.Action

// kind selects which of the view model's callbacks this instance runs
class ConfirmationAction(private val viewModel: RegisterEmailConfirmationViewModel, private val kind: Int) :
  Action {

  override fun run() {
    // Any kind other than 0 runs checkClient, so no kind is ever ignored.
    when (kind) {
      0 -> {
        viewModel.refreshing.setValue(false)
      }
      else -> {
        viewModel.checkClient()
      }
    }
  }
}
