/*
 * Hosts the coupon entry screen and, whenever the view model publishes a voucher, leaves it
 * through the activity's back action.
 */
package eu.cyrotix.ui.promotion.coupon

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentCouponBinding
import eu.cyrotix.ui.utils.BaseColor

class CouponFragment : BaseFragment<CouponViewModel, FragmentCouponBinding>(CouponViewModel::class) {

    override val layoutId: Int
        get() = R.layout.fragment_coupon

    override val themeColor: BaseColor
        get() = BaseColor.PRIMARY

    override fun observeViewModel() {
        viewModel.run {
            voucher.observe(this@CouponFragment) {
                requireActivity().onBackPressed()
            }
        }
    }
}
