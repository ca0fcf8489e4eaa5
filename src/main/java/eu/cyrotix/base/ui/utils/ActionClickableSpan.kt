/*
 * Link-styled span that draws its range underlined in the paint's link color; a tap runs the
 * action, then invalidates the widget so it redraws.
 */
package eu.cyrotix.base.ui.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
        widget.invalidate()
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = textPaint.linkColor
        textPaint.isUnderlineText = true
    }
}
