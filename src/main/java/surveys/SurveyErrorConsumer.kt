/*
 * Handles errors from the survey view model's calls: every kind casts the value to Throwable and
 * clears refreshing. Kind 0 shows the error with skipSurvey as its retry.
 */
package surveys

import eu.cyrotix.base.domain.model.RentalErrorCause
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.ui.surveys.resign.SurveyResignViewModel
import io.reactivex.functions.Consumer

// kind selects which of the view model's callbacks this instance runs
class SurveyErrorConsumer(private val viewModel: SurveyResignViewModel, private val kind: Int) : Consumer<Any> {

  override fun accept(value: Any) {
    when (kind) {
      0 -> {
        val it = value as Throwable
        viewModel.refreshing.setValue(false)
        viewModel.showError(it, { viewModel.skipSurvey() }, null)
      }
      else -> {
        val it = value as Throwable
        viewModel.refreshing.setValue(false)
        // A RentalEndError goes to the rental error display with its failure conditions and cause
        // ENDING, without a retry; any other error retries resign.
        if (it is ExceptionBase.RentalEndError)
          viewModel.dispatcher.toRentalErrorDisplay(it.failureConditions, RentalErrorCause.ENDING)
        else viewModel.showError(it, { viewModel.resign() }, null)
      }
    }
  }
}
