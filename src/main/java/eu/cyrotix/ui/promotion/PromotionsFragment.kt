/*
 * Hosts three promotion sub-pages in a nested navigation host and switches between them with tabs.
 * The tab listener maps positions 0, 1 and 2 to the bonus, discount and coupon destinations. The
 * selected position is kept in an Icepick @State field, so after recreation the same tab is
 * selected again and the listener navigates to its page. Going back posts a "POP_TO_MAP" fragment
 * result and then asks the view model's dispatcher to navigate back.
 */
package eu.cyrotix.ui.promotion

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.findNavController

import com.google.android.material.tabs.TabLayout

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentPromotionsBinding
import eu.cyrotix.ui.utils.BaseColor

import icepick.State

class PromotionsFragment : BaseFragment<BaseViewModel, FragmentPromotionsBinding>(BaseViewModel::class) {

    @State
    var selectedTabPosition = 0

    override val layoutId: Int = R.layout.fragment_promotions

    override val themeColor: BaseColor = BaseColor.PRIMARY

    override val closeIconRes: Int = R.drawable.ic_close_black

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.promotionsTabs.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to position 1, the discounts page.
                    this@PromotionsFragment.selectedTabPosition = tab?.position ?: 1

                    when(selectedTabPosition) {
                        0 -> navigateTo(R.id.bonusFragment)
                        1 -> navigateTo(R.id.discountFragment)
                        2 -> navigateTo(R.id.couponFragment)
                        else -> { }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            // This runs after the listener is attached so that a restored position triggers
            // navigation. Selecting a tab that is already selected calls onTabReselected instead,
            // which does nothing.
            getTabAt(selectedTabPosition)?.select()
            getTabAt(0)?.setText(getString(R.string.promotions_bonuses))
            getTabAt(1)?.setText(getString(R.string.promotions_discounts))
            getTabAt(2)?.setText(getString(R.string.promotions_coupons))
        }
    }

    private fun navigateTo(subPageRes: Int) {
        // A navigation failure is logged rather than thrown, so a bad destination leaves the
        // current page shown.
        try {
            requireActivity()
                .findNavController(R.id.promotionsNavHost)
                .navigate(
                    subPageRes,
                    null,
                    null,
                    null
                )
        } catch (ex: IllegalArgumentException) {
            Log.e("PromotionsFragment", ex.message ?: ex.javaClass.simpleName)
        } catch (ex: ClassNotFoundException) {
            Log.e("PromotionsFragment", ex.message ?: ex.javaClass.simpleName)
        }
    }

    override fun onBackPressed(): Boolean {
        // The result is posted before navigating back, so a listener registered for this key
        // receives it.
        setFragmentResult(
            "POP_TO_MAP",
            bundleOf()
        )

        viewModel.dispatcher.navigateBack()
        return false
    }

}
