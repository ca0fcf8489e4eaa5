/*
 * Forwards a click to one of three language buttons in the binding. Index 0 clicks plButton, 1
 * clicks enButton, and any other value, negatives included, clicks ukButton.
 */
package language

import android.view.View
import eu.cyrotix.ui.databinding.FragmentLanguageBinding

class LanguageButtonClickListener(
    private val binding: FragmentLanguageBinding,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (index) {
            0 -> binding.plButton.performClick()
            1 -> binding.enButton.performClick()
            else -> binding.ukButton.performClick()
        }
    }

}
