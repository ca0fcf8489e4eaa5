package eu.cyrotix.ui.surveys.description

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentSurveyReasonDescriptionBinding
import eu.cyrotix.ui.utils.BaseColor

class SurveyReasonsDescriptionFragment : BaseFragment<BaseViewModel, FragmentSurveyReasonDescriptionBinding>(
    clazz = BaseViewModel::class
) {

    override val layoutId = R.layout.fragment_survey_reason_description
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close
    val hasBottomBar = false

    /**
     * The primary action leads straight back; this screen only shows the description
     * and has no view model state of its own.
     */
    override fun navigateHome() {
        viewModel.dispatcher.navigateBack()
    }
}
