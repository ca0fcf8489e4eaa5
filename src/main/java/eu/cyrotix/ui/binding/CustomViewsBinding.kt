/*
 * Static binding helpers. One switches a TextInputLayout between editable and locked, showing a
 * custom padlock end icon only while locked. The other passes a registration number to a
 * RegNumberView, turning null into empty.
 */
package eu.cyrotix.ui.binding

import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import eu.cyrotix.ui.R
import eu.cyrotix.ui.shared.RegNumberView

object CustomViewsBinding {
    @JvmStatic
    fun applyLockState(view: TextInputLayout, enabled: Boolean) {
        with(view) {
            isEnabled = enabled
            isEndIconVisible = !enabled
            endIconDrawable =  if (enabled) null else {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                ContextCompat.getDrawable(context, R.drawable.ic_padlock_text_input)
            }
        }
    }

    @JvmStatic
    fun bindRegNumber(view: RegNumberView, number: String?){
        view.number = number.orEmpty()
    }
}
