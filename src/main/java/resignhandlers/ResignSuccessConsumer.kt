package resignhandlers

import com.norrovio.lib.AmProperties
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.ui.surveys.resign.SurveyResignViewModel
import io.reactivex.functions.Action

/**
 * Success of the cancel survey sent by resign: reports the cancellation with its faults, ends the
 * refresh and closes the survey.
 */
class ResignSuccessConsumer(
    private val viewModel: SurveyResignViewModel,
    private val faults: List<RentalCancelFault>
) : Action {

    override fun run() {
        viewModel.analytics.logEvent("rent_cancel", null)
        val properties = AmProperties()
        // Faults are joined with commas and no spaces, e.g. [x, y] becomes "x,y".
        properties.addProperty("fault", faults.joinToString(",") { it.toString() })
        viewModel.salesManago.eventCustom("u_carsharing_rental_cancel", properties)
        viewModel.refreshing.value = false
        viewModel.resignTrigger.value = Unit
    }
}
