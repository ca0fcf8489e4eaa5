/*
 * Builds text and views for instruction points. One helper formats a currency amount and styles
 * the part after the first space. The other two inflate the point layout with either a string
 * resource or a prepared span.
 */
package eu.cyrotix.base.ui.utils

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import eu.cyrotix.base.ui.databinding.ViewInstructionTextPointBinding
import eu.cyrotix.ui.R

object InstructionUtils {
    fun formatCurrencySpan(context: Context, value: Int): SpannableString {
        val string = context.getString(
            R.string.common_pl_currency_value_no_digit,
            value
        )
        // A fresh TextView, never added to a layout here, is handed to SpanHelper along with the
        // text.
        val widget = TextView(context)
        return SpanHelper(string, widget).apply {
            // If the text has no space, indexOf gives -1 and the range starts at 0, covering the
            // whole string.
            addStyles(
                string.indexOf(" ") + 1,
                string.length,
                fontStyleCreator(),
                size(R.dimen.text_large34)
            )
        }.buildSpannable()
    }

    fun inflateTextPoint(
        context: Context,
        root: ViewGroup?,
        @StringRes text: Int
    ): View {
        // With attachToRoot false, root only supplies layout parameters, so the caller must add
        // the returned view.
        val viewInstructionPointBinding = ViewInstructionTextPointBinding.inflate(
            LayoutInflater.from(context),
            root,
            false
        )
        viewInstructionPointBinding.instructionPointText.text = context.getString(text)
        return viewInstructionPointBinding.root
    }

    fun inflateTextPointWithSpan(
        context: Context,
        root: ViewGroup?,
        span: SpannableString,
        hasLinks: Boolean
    ): View {
        val viewInstructionPointBinding = ViewInstructionTextPointBinding.inflate(
            LayoutInflater.from(context),
            root,
            false
        )

        viewInstructionPointBinding.instructionPointText.text = span
        // Without LinkMovementMethod, clickable spans in the text do not respond to taps.
        if (hasLinks) {
            viewInstructionPointBinding.instructionPointText.movementMethod =
                LinkMovementMethod.getInstance()
        }
        return viewInstructionPointBinding.root
    }
}
