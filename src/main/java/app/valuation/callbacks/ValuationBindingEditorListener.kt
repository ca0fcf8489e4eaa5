package app.valuation.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import eu.cyrotix.ui.databinding.FragmentValuationBinding
import eu.cyrotix.ui.valuation.ValuationFragment

/**
 * On the "Next" action moves the focus to the target location while it is empty, otherwise
 * starts the valuation.
 */
class ValuationBindingEditorListener(private val valuationFragment: ValuationFragment, private val binding: FragmentValuationBinding): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions are ignored but are still consumed by the return below.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {

            val getTargetLocation = valuationFragment.viewModel.targetLocation.value
            // Null and empty both count as missing, so this path never starts a valuation without
            // a target.
            if(getTargetLocation.isNullOrEmpty()) {
                binding.thirdInput.requestFocus()
            } else {
                valuationFragment.calculateValuation()
            }
        }

        // Consume event
        return true
    }
}
