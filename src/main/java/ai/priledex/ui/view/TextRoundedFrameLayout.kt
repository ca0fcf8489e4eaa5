/*
 * A rounded frame that inflates a message bubble layout into itself and passes reads and writes of
 * text, text color and link color through to the bubble's message text view. Corner shape and
 * background still come from RoundedFrameLayout.
 */
package ai.priledex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import binding.ClickableLinksBinding
import eu.cyrotix.ui.R

internal class TextRoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RoundedFrameLayout(context, attrs) {

    private val binding: ClickableLinksBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_text_message_bubble_view, this)
        binding = ClickableLinksBinding.bind(this)
    }

    fun getMessageTextColor() = binding.messageTextView.currentTextColor

    fun setMessageTextColor(@ColorInt color: Int) {
        binding.messageTextView.setTextColor(color)
    }

    fun setLinksTextColor(@ColorInt linkTextColor: Int) {
        binding.messageTextView.setLinkTextColor(linkTextColor)

        invalidate()
    }

    /**
     * Converts the shown CharSequence to a plain String, so any spans such as links are dropped.
     */
    fun getMessage(): String = binding.messageTextView.text.toString()

    fun setMessage(message: String) {
        binding.messageTextView.apply {
            text = message
            // New text can change the bubble's size, so a layout pass is requested.
            requestLayout()
        }
    }
}
