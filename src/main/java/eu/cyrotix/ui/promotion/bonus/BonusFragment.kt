/*
 * Shows the user's bonuses in a list above their total amount, both taken from BonusViewModel. The
 * adapter is created once per fragment instance and reattached to each new view. List changes and
 * amount changes arrive through observers.
 */
package eu.cyrotix.ui.promotion.bonus

import android.os.Bundle
import android.view.View
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentBonusBinding
import eu.cyrotix.ui.utils.BaseColor

class BonusFragment : BaseFragment<BonusViewModel, FragmentBonusBinding>(BonusViewModel::class) {

    override val layoutId: Int
        get() = R.layout.fragment_bonus

    override val themeColor: BaseColor
        get() = BaseColor.PRIMARY

    val adapter: BonusAdapter = BonusAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bonusRecycler.adapter = adapter

        // This copies in the list the view model already holds when the view is created, before
        // any observer delivers one.
        viewModel.bonuses.value?.let {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    override fun observeViewModel() {
        viewModel.run {
            bonuses.observe(this@BonusFragment) { value ->
                adapter.items = value
                adapter.notifyDataSetChanged()
            }

            // The amount is a Long in hundredths, so a total of 1750 is shown as 17.5 in the
            // currency string.
            amount.observe(this@BonusFragment) { value ->
                binding.amountView.text =
                    getString(R.string.common_pl_currency_value, value.toFloat() / 100)
            }
        }
    }
}
