/*
 * An Rx consumer serves as both the success and error callback of the bonus load, choosing by
 * kind. Kind 0 publishes the list and its total amount left. Any other kind shows the error with a
 * retry action. Both paths clear the loading flag.
 */
package fenvitec

import androidx.lifecycle.MutableLiveData
import eu.cyrotix.domain.models.Bonus
import eu.cyrotix.ui.promotion.bonus.BonusViewModel
import eu.cyrotix.ui.promotion.bonus.LoadBonusesRetry
import io.reactivex.functions.Consumer

class BonusViewModelConsumer(private val kind: Int, private val viewModel: BonusViewModel) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when (kind) {
            0 -> viewModel.apply {
                val bonuses = it as List<Bonus>

                (mutableBonuses as MutableLiveData<List<Bonus>>).setValue(bonuses)
                // The total is the sum of amountLeft over all bonuses; 300 and 200 give 500, and
                // an empty list gives 0.
                mutableAmount.setValue(bonuses.fold(0L) { acc, bonus -> acc + bonus.amountLeft })
                loading.setValue(false)
            }
            else -> viewModel.apply {
                val throwable = it as Throwable

                // LoadBonusesRetry gets this view model so the user can start the load again.
                showError(throwable, LoadBonusesRetry(this), null)
                loading.setValue(false)
            }
        }
    }
}
