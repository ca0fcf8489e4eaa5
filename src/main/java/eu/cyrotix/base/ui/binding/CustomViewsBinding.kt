/*
 * Provides static helpers that attach a click listener through setOnSafeClickListener and
 * underline the whole text of a TextView.
 */
package eu.cyrotix.base.ui.binding

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import eu.cyrotix.base.ui.utils.setOnSafeClickListener

/**
 * Static view binding helpers.
 *
 */
object CustomViewsBinding {

    @JvmStatic
    fun bindSingleClickListener(view: View,
                                onClickListener: View.OnClickListener) {
        // Forwards each click that the safe listener lets through to the given listener, passing
        // the clicked view.
        view.setOnSafeClickListener { onClickListener.onClick(it) }
    }

    @JvmStatic
    fun underlineText(view: TextView, resource: String) {
        val content = SpannableString(resource)
        content.setSpan(UnderlineSpan(), 0, resource.length, 0)
        view.text = content
    }
}
