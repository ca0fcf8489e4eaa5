/*
 * Shows the subscription success layout on a white theme and declares nothing else, so everything
 * beyond the layout and color comes from BaseFragment with a plain BaseViewModel.
 */
package eu.cyrotix.ui.subscription

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentSubscriptionSuccessBinding
import eu.cyrotix.ui.utils.BaseColor

class SubscriptionSuccessFragment :
    BaseFragment<BaseViewModel, FragmentSubscriptionSuccessBinding>(BaseViewModel::class) {

    override val layoutId = R.layout.fragment_subscription_success

    override val themeColor: BaseColor = BaseColor.WHITE
}
