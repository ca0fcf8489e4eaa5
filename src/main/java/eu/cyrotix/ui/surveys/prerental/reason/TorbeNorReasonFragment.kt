/*
 * Pre-rental survey screen for choosing a fault type. It copies its navigation arguments into the
 * view model, and the adapter's picks go to selectedFaultType. It observes that value and the skip
 * event, and turns the close action into a confirm dialog whose accept skips the survey.
 */
package eu.cyrotix.ui.surveys.prerental.reason

import android.os.Bundle
import android.view.View
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentTorbeNorReasonBinding
import eu.cyrotix.ui.utils.BaseColor
import ui.surveys.prerental.TorbeNorObserver

class TorbeNorReasonFragment :
    BaseFragment<TorbeNorReasonViewModel, FragmentTorbeNorReasonBinding>(TorbeNorReasonViewModel::class) {

    override val layoutId = R.layout.fragment_pre_rental_survey_reason
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close_black

    val adapter = SurveyReasonAdapter { viewModel.selectedFaultType.value = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        // fromBundle throws IllegalArgumentException when any argument is missing or null; the ids
        // are set before super.onCreate runs.
        val args = TorbeNorReasonFragmentArgs.fromBundle(requireArguments())
        viewModel.rentalId = args.rentalId
        viewModel.carId = args.carId
        viewModel.startedDate = args.startedDate
        viewModel.surveyId = args.surveyId
        super.onCreate(savedInstanceState)
    }

    override fun observeViewModel() {
        // Both observations use one observer class, told apart only by the number passed: 0 for
        // the fault type, 1 for the skip event.
        viewModel.selectedFaultType.observe(this, TorbeNorObserver(this, 0))
        viewModel.skipSurveyEventData.observe(this, TorbeNorObserver(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reasonsList.adapter = adapter
    }

    /**
     * Closing asks first; only the dialog's accept action skips, which submits an empty survey.
     */
    override fun navigateHome() {
        viewModel.showDialog(
            R.string.pre_rental_survey_empty_content,
            R.string.pre_rental_survey_empty_title,
            R.drawable.ic_birdman_hint_note,
            R.string.pre_rental_survey_empty_accept,
            R.string.pre_rental_survey_empty_decline,
            { viewModel.skipSurvey() }
        )
    }
}
