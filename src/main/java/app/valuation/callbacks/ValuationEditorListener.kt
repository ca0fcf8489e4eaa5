/*
 * Handles keyboard actions for two valuation inputs. With code 0 the Done action starts the
 * valuation; with any other code Done copies the field text into the view model's distance. Both
 * branches return true for every action, not only for Done.
 */
package app.valuation.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import eu.cyrotix.ui.valuation.ValuationFragment

/**
 * Action listeners
 */
class ValuationEditorListener(private val valuationFragment: ValuationFragment, private val which: Int): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (which) {
            0 -> {
                // "Done" action was performed
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    valuationFragment.calculateValuation()
                }

                // Consume the event
                return true
            }
            else -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    valuationFragment.viewModel.distance.value = v.text.toString()
                }

                // Consume the event
                return true
            }
        }

    }
}
