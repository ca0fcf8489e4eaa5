/*
 * A single LiveData observer handles both of the bonus screen's streams, choosing by kind. Kind 0
 * expects the bonus list and replaces the adapter's items. Any other kind expects a Long amount
 * and shows it as currency in the empty-state text.
 */
package fenvitec

import androidx.lifecycle.Observer
import eu.cyrotix.domain.models.Bonus
import eu.cyrotix.ui.databinding.FragmentBonusBinding
import eu.cyrotix.ui.promotion.bonus.BonusFragment
import eu.cyrotix.ui.utils.formatCurrency

class BonusFragmentObserver(private val kind: Int, private val fragment: BonusFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> fragment.apply {
                // A value whose type does not match the kind makes this cast throw.
                val bonuses = it as List<Bonus>

                adapter.items = bonuses
                // The whole list is redrawn, with no per-item diff.
                adapter.notifyDataSetChanged()
            }
            else -> fragment.apply {
                val bonusesAmount = it as Long

                (binding as FragmentBonusBinding).emptyStateText.text = requireContext().formatCurrency(bonusesAmount)
            }
        }
    }
}
