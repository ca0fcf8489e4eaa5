/*
 * Keeps locationFocused true while either the listened view or targetInput has focus, and while it
 * is true asks the view model for address suggestions. Code 0 uses the start location text, and
 * any other code uses the target location text.
 */
package app.valuation.callbacks

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import eu.cyrotix.ui.valuation.ValuationFragment

class ValuationFocusListener(
    private val valuationFragment: ValuationFragment,
    private val targetInput: TextInputEditText,
    private val which: Int
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (which) {
            0 -> {
                valuationFragment.viewModel.locationFocused.value = hasFocus || targetInput.hasFocus()
                if (valuationFragment.viewModel.locationFocused.value == true) {
                    // The location value is asserted non-null, so it must be set before the field
                    // gains focus or this throws.
                    valuationFragment.viewModel.suggestAddress(
                        valuationFragment.viewModel.startLocation.value!!
                    )
                }
            }
            else -> {
                valuationFragment.viewModel.locationFocused.value = hasFocus || targetInput.hasFocus()
                if (valuationFragment.viewModel.locationFocused.value == true) {
                    valuationFragment.viewModel.suggestAddress(
                        valuationFragment.viewModel.targetLocation.value!!
                    )
                }
            }
        }
    }
}
