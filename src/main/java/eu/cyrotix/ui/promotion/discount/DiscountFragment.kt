/*
 * Shows when the active discount ends, reading it from the view model's discount LiveData. The
 * value is drawn by the observer set up in observeViewModel and also once directly in
 * onViewCreated, so a discount loaded before the view exists is still shown.
 */
package eu.cyrotix.ui.promotion.discount

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Discount
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentDiscountBinding
import eu.cyrotix.ui.utils.BaseColor

class DiscountFragment : BaseFragment<DiscountViewModel, FragmentDiscountBinding>(
    DiscountViewModel::class
) {

    override val layoutId = R.layout.fragment_discount
    override val themeColor = BaseColor.PRIMARY

    override fun observeViewModel() {
        viewModel.discount.observe(this, Observer { showDiscount(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.discount.value?.let { showDiscount(it) }
    }

    /**
     * A null discount leaves the label as it is. Otherwise the label gets either the formatted end
     * date or the open-ended text.
     */
    fun showDiscount(discount: Discount?) {
        if (discount != null) {
            val validTo = discount.validTo.toString("dd/MM/yyyy")
            // A year of 9999 marks a discount without an end date
            binding.discountValidTo.text = if (validTo != null && discount.validTo.year != 9999) {
                getString(R.string.common_valid_to, validTo)
            } else {
                getString(R.string.bonuses_indefinitely)
            }
        }
    }

}
