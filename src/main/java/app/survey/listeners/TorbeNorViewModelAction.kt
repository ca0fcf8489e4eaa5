/*
 * Runs on Rx completion for the survey view model. Both branches clear refreshing and re-emit
 * completeEvent. Type 0 first empties the fault photo paths.
 */
package app.survey.listeners

import eu.cyrotix.ui.surveys.prerental.TorbeNorViewModel
import io.reactivex.functions.Action

class TorbeNorViewModelAction(
        val viewModel: TorbeNorViewModel,
        val type:      Int
) : Action {

    override fun run() {
        when(type) {
            0 -> {
                viewModel.refreshing.value = false
                // The list is cleared in place, then re-emitted so observers receive the emptied
                // list.
                viewModel.faultPhotoPaths.value?.clear()
                viewModel.reemit(viewModel.faultPhotoPaths)
                viewModel.reemit(viewModel.completeEvent)
            }
            else -> {
                viewModel.refreshing.value = false
                viewModel.reemit(viewModel.completeEvent)
            }
        }
    }
}
