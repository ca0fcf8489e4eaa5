/*
 * Handles Rx results for the pre-rental survey view model, with type choosing the branch. Type 0
 * stores the fetched survey id. Every other type treats the value as a Throwable, clears a
 * progress flag and hands it to showError with a retry.
 */
package app.survey.listeners

import eu.cyrotix.ui.surveys.prerental.TorbeNorViewModel
import io.reactivex.functions.Consumer

class TorbeNorViewModelConsumer constructor(
    val viewModel: TorbeNorViewModel,
    val type: Int
) : Consumer<Any?> {

    override fun accept(o: Any?) {
        when (type) {
            0 -> {
                viewModel.loading.value = false
                viewModel.surveyId = o as String
            }
            1 -> {
                viewModel.loading.value = false
                // Only this error offers a dismiss action. getSurveyIdRetry and getSurveyIdDismiss
                // are called here, when the error arrives, not when the user acts.
                viewModel.showError(
                    o as Throwable,
                    viewModel.getSurveyIdRetry(),
                    viewModel.getSurveyIdDismiss()
                )
            }
            2 -> {
                viewModel.refreshing.value = false
                viewModel.showError(
                    o as Throwable,
                    viewModel.skipSurveyRetry(),
                    null
                )
            }
            else -> {
                // Types 3 and up, and any negative type, retry with completeRetry.
                viewModel.refreshing.value = false
                viewModel.showError(
                    o as Throwable,
                    viewModel.completeRetry(),
                    null
                )
            }
        }
    }
}
