/*
 * On click, picks a language in LanguageFragment by index. It sets selectedPosition, refreshes the
 * selection, and then applies that language's code, in that order.
 */
package language

import android.view.View
import eu.cyrotix.ui.settings.language.LanguageFragment

class LanguageOptionClickListener(
    private val fragment: LanguageFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (index) {
            0 -> {
                fragment.selectedPosition = 0
                fragment.updateSelection(0)
                fragment.applyLanguage("pl")
            }

            1 -> {
                fragment.selectedPosition = 1
                fragment.updateSelection(1)
                fragment.applyLanguage("en")
            }

            else -> {
                // Any index other than 0 or 1 ends up here and selects position 2 with "uk", so an
                // out-of-range index does not fail.
                fragment.selectedPosition = 2
                fragment.updateSelection(2)
                fragment.applyLanguage("uk")
            }
        }
    }
}
