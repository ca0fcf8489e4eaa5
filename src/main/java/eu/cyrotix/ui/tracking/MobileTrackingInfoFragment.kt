/*
 * Shows the mobile tracking agreement screen and leaves it when its view model signals acceptance.
 * On creation it copies the agreement id from the navigation arguments into the view model and
 * asks the agreements repository to refresh. Once the view exists, it shows the description
 * argument as the title. Every emission on the view model's accepted LiveData triggers
 * navigateHome, which posts a fragment result and then navigates back through the view model's
 * dispatcher.
 */
package eu.cyrotix.ui.tracking

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentMobileTrackingInfoBinding
import eu.cyrotix.ui.utils.BaseColor

class MobileTrackingInfoFragment :
    BaseFragment<MobileTrackingInfoViewModel, FragmentMobileTrackingInfoBinding>(
        MobileTrackingInfoViewModel::class,
    ) {
    override val layoutId = R.layout.fragment_mobile_tracking_info
    fun shouldShowToolbar() = false
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes = R.drawable.ic_close_black

    override fun observeViewModel() {
        // Any emission counts, including the one isCancellable posts, so asking the view model
        // whether the screen can be cancelled also closes the screen.
        viewModel.accepted.observe(this) {
            navigateHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before acceptance is requested, because acceptMobileTrackingAgreement
        // sends nothing while agreementId is null; fromBundle throws IllegalArgumentException if
        // an argument is missing or null.
        viewModel.agreementId = MobileTrackingInfoFragmentArgs.fromBundle(requireArguments()).agreementId
        viewModel.agreementsRepository.refreshAgreements()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from the description argument, read again from the same arguments
        // bundle.
        binding.titleText.setText(MobileTrackingInfoFragmentArgs.fromBundle(requireArguments()).description)
    }

    override fun navigateHome() {
        // An empty result under this key comes before the navigation, and the navigation goes to
        // back.
        setFragmentResult("POP_TO_MAP_CHECK_LOCATION_PERMISSION", bundleOf())
        viewModel.dispatcher.navigateBack()
    }
}
