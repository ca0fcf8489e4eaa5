/*
 * A text button view with a 12dp rounded background whose stroke and fill switch between a normal
 * and a pressed color set. Init inflates the layout, builds the binding, installs a
 * GradientDrawable as the background, paints the unpressed colors and then registers the
 * pressed-state listener. changeColorsOnPressedStateChanged recolors that same drawable in place.
 * Colors come from a ColorsProvider resolved through Priledex's Koin instance.
 */
package app.chat.ui

import ai.priledex.Priledex
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.emoji.widget.EmojiTextView
import androidx.viewbinding.ViewBindings
import binding.EmojiCaptionBinding
import app.ui.colors.ColorsProvider
import app.ui.images.DimensionUtils
import app.ui.images.setPressedStateListener
import eu.cyrotix.ui.R
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuickButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private val colorsProvider: ColorsProvider by inject()

    private lateinit var binding: EmojiCaptionBinding
    /**
     * Reads and writes the text view's text, so it can only be used after init has set the
     * binding. The getter returns the string form of whatever text is shown.
     */
    var buttonText: String
        get() = binding.emojiText.text.toString()
        set(value) {
            binding.emojiText.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_quick_button, this)
        val textView = ViewBindings.findChildViewById<EmojiTextView>(this, R.id.textView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.textView)
            )
        binding = EmojiCaptionBinding(this, textView)
        // The background must stay a GradientDrawable, because the recoloring casts to it. The
        // BACKGROUND outline provider makes the view's outline follow this rounded shape.
        val drawable = GradientDrawable()
        drawable.cornerRadius = DimensionUtils.dpToPx(12).toFloat()
        background = drawable
        outlineProvider = ViewOutlineProvider.BACKGROUND
        // Paints the unpressed colors before the listener is registered, so the button is colored
        // before any press.
        changeColorsOnPressedStateChanged(false)
        setPressedStateListener(::changeColorsOnPressedStateChanged)
        binding.emojiText.setTextColor(colorsProvider.colors().textColor)
    }

    /**
     * Called with false from init and afterwards by the pressed-state listener. Each call reads
     * the current palette, so palette changes show up on the next press.
     */
    fun changeColorsOnPressedStateChanged(isPressed: Boolean) {
        val strokeColor = if (isPressed) {
            colorsProvider.colors().pressedStrokeColor
        } else {
            colorsProvider.colors().strokeColor
        }
        val fillColor = if (isPressed) {
            colorsProvider.colors().pressedFillColor
        } else {
            colorsProvider.colors().fillColor
        }
        // If the background has been replaced by another drawable type, the safe cast yields null
        // and only invalidate runs.
        val drawable = background as? GradientDrawable
        drawable?.let {
            // The stroke is 1dp wide. The fill is set as a single-color ColorStateList.
            it.setStroke(DimensionUtils.dp(1), strokeColor)
            it.color = ColorStateList.valueOf(fillColor)
        }
        invalidate()
    }

    /**
     * Dependencies resolve from Priledex.getKoin() rather than the default Koin context.
     */
    override fun getKoin(): Koin = Priledex.getKoin()
}
