/*
 * Builder that collects character styles and click handlers for ranges of a fixed string, then
 * sets them on a SpannableString for a TextView. Style creators run at add time with the view's
 * context. Spans are set in insertion order, each SPAN_EXCLUSIVE_EXCLUSIVE.
 */
package eu.cyrotix.base.ui.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SpanHelper(val text: String, val view: TextView) {

    val stylesList = mutableListOf<SpanAttrs>()

    fun addStyles(start: Int, end: Int, vararg stylesCreators: (context: Context) -> CharacterStyle) =
        apply {
            val list = stylesCreators.map { spanCreator ->
                SpanAttrs(span = spanCreator.invoke(view.context), start = start, end = end)
            }
            stylesList.addAll(list)
        }

    fun addClickableSpan(start: Int, end: Int, onClick: () -> Unit) =
        apply {
            // Clicks reach a ClickableSpan only when the TextView has a movement method such as
            // LinkMovementMethod.
            stylesList.add(SpanAttrs(span = object : ClickableSpan() {
                override fun onClick(widget: View) = onClick.invoke()
            }, start = start, end = end))
        }

    fun apply() {
        view.text = buildSpannable()
    }

    fun buildSpannable(): SpannableString {
        val wholeText = SpannableString(text)
        stylesList.forEach { (span, start, end) ->
            try {
                wholeText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        return wholeText
    }

    data class SpanAttrs(
        val span: CharacterStyle,
        val start: Int,
        val end: Int
    )
}
