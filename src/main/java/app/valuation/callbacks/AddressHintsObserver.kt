/*
 * Feeds LiveData changes into a ValuationViewModel, with the kind set at construction choosing the
 * reaction. Kinds 0 and 1 rebuild mergedAddressHints from the new address list plus the other half
 * of the current value. Kinds 2 to 6, and any other value, re-run form validation, a valuation
 * refresh, or both.
 */
package app.valuation.callbacks

import android.location.Address
import androidx.lifecycle.Observer
import eu.cyrotix.ui.data.AddressHints
import eu.cyrotix.ui.valuation.ValuationViewModel

class AddressHintsObserver(
    val viewModel: ValuationViewModel,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.mergedAddressHints.setValue(
                    AddressHints(
                        data as List<Address>,
                        viewModel.mergedAddressHints.value?.historyHints ?: listOf(),
                    )
                )
            }
            // History hints are capped at five, so a list of eight addresses keeps its first five.
            // The search hints already stored are carried over, or an empty list if there are none
            // yet.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.mergedAddressHints.setValue(
                    AddressHints(
                        viewModel.mergedAddressHints.value?.addressHints ?: listOf(),
                        (data as List<Address>).take(5),
                    )
                )
            }
            2 -> {
                viewModel.validateForm()
            }
            3 -> {
                viewModel.validateForm()
                viewModel.refreshValuation()
            }
            4 -> {
                viewModel.validateForm()
                viewModel.refreshValuation()
            }
            // Kind 5 refreshes the valuation without validating the form again.
            5 -> {
                viewModel.refreshValuation()
            }
            6 -> {
                viewModel.validateForm()
                viewModel.refreshValuation()
            }
            else -> {
                viewModel.validateForm()
                viewModel.refreshValuation()
            }
        }
    }
}
