/*
 * Hosts the resign survey screen. In onCreate it copies rentalId and surveyId from its arguments
 * into the view model, so both are set before any resign or skip call uses them. It attaches a
 * SurveyResultObserver to each of the resign and skip event streams. Home navigation is replaced
 * by a cancelable dialog whose negative button skips the survey.
 */
package eu.cyrotix.ui.surveys.resign

import android.os.Bundle
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentSurveyResignBinding
import eu.cyrotix.ui.utils.BaseColor
import surveys.SurveyResultObserver

class SurveyResignFragment : BaseFragment<SurveyResignViewModel, FragmentSurveyResignBinding>(SurveyResignViewModel::class) {

    override val layoutId = R.layout.fragment_survey_resign
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes = R.drawable.ic_close_black

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromBundle throws IllegalArgumentException when either argument is missing or null, so
        // the screen cannot open without both IDs.
        viewModel.rentalId = SurveyResignFragmentArgs.fromBundle(requireArguments()).rentalId
        viewModel.surveyId = SurveyResignFragmentArgs.fromBundle(requireArguments()).surveyId
    }

    override fun observeViewModel() {
        viewModel.resignEvents.observe(this, SurveyResultObserver(this, 0))
        viewModel.skipEvents.observe(this, SurveyResultObserver(this, 1))
    }

    override fun navigateHome() {
        viewModel.showDialog(
            messageRes = eu.cyrotix.ui.R.string.pre_rental_survey_empty_content,
            titleMessageRes = R.string.pre_rental_survey_empty_title,
            drawableRes = R.drawable.ic_birdman_hint_note,
            positiveButtonTextRes = R.string.pre_rental_survey_empty_decline,
            negativeButtonTextRes = R.string.pre_rental_survey_empty_accept,
            onNegativeButtonCallback = { viewModel.skipSurvey() },
            cancelable = true
        )
    }
}
