/*
 * Passes the rental id, bike icon and start date from the navigation arguments into the view model
 * in onCreate, which runs before the view is created.
 */
package eu.cyrotix.ui.surveys.resign.bike

import android.os.Bundle
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentSurveyBikeResignBinding
import eu.cyrotix.ui.utils.BaseColor

class BikeSurveyResignFragment : BaseFragment<BikeSurveyResignViewModel, FragmentSurveyBikeResignBinding>(BikeSurveyResignViewModel::class) {

    override val layoutId: Int = R.layout.fragment_survey_bike_resign

    override val themeColor: BaseColor = BaseColor.PRIMARY

    private val vm: BikeSurveyResignViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and fromBundle throws if any
        // of the three keys is missing.
        val args = BikeSurveyResignFragmentArgs.fromBundle(requireArguments())
        vm.rentalId = args.rentalId
        vm.bikeIcon = args.bikeIcon
        vm.startDate = args.startDate
    }
}
