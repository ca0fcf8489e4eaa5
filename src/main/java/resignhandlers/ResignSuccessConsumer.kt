package resignhandlers

import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.ui.surveys.resign.SurveyResignViewModel
import io.reactivex.functions.Action

/**
 * Success of the cancel survey sent by resign: ends the refresh and tells the screen that the
 * faults went out.
 */
class ResignSuccessConsumer(
    private val viewModel: SurveyResignViewModel,
    private val faults: List<RentalCancelFault>
) : Action {

    override fun run() {
        viewModel.refreshing.value = false
        viewModel.resignTrigger.value = Unit
    }
}
