/*
 * Shows the bike fault report screen. onCreate copies the navigation arguments into the view model
 * and starts its countdown. When the view model reports the survey as sent, the observer goes back
 * to the map, and back presses go there too through the view model's dispatcher.
 */
package eu.cyrotix.ui.bike.fault

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentBikeReportFaultBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely

class BikeReportFaultFragment :
    BaseFragment<BikeReportFaultViewModel, FragmentBikeReportFaultBinding>(
        BikeReportFaultViewModel::class
    ) {

    override val layoutId: Int = R.layout.fragment_bike_report_fault
    override val themeColor: BaseColor = BaseColor.WHITE
    override val closeIconRes: Int = R.drawable.ic_close_black
    override val isLeftIconVisible: Boolean by lazy {
        findNavController().navigateSafely(R.id.bikeSurveyResignFragment)
    }

    override fun observeViewModel() {
        viewModel.reportSent.observe(this) {
            viewModel.dispatcher.popBackToMap()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromBundle throws IllegalArgumentException when an argument is missing or null.
        // RentalCancelFault.valueOf throws for any reason string that names no enum constant.
        BikeReportFaultFragmentArgs.fromBundle(requireArguments()).run {
            viewModel.apply {
                rentalId = this@run.rentalId
                reasons = this@run.reasons.map { RentalCancelFault.valueOf(it) }
                bikeIcon = this@run.bikeIcon
                startDate = this@run.startDate
                // The view model can outlive the fragment, so a loop posted by an earlier onCreate
                // is cancelled before the restart. This keeps a single one-second tick rather than
                // several running at once.
                handler.removeCallbacksAndMessages(null)
                updateCountdown()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.dispatcher.popBackToMap()
        return false
    }
}
