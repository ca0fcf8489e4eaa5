/*
 * Shows one chat action button as a rounded, elevated card with a single emoji-capable text label
 * inflated from a layout. Construction inflates the layout, checks that both required children
 * exist and wraps the label in a binding. It then applies colors from the injected ColorsProvider:
 * the text color once, and the background whenever the pressed state changes. Dependencies come
 * from Priledex.koin(), so that container must be ready before the view is built.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Space
import androidx.cardview.widget.CardView
import androidx.emoji.widget.EmojiTextView
import androidx.viewbinding.ViewBindings
import colors.ColorsProvider
import binding.EmojiLabelBinding
import eu.cyrotix.ui.R
import app.ui.images.DimensionUtils
import app.ui.images.PressedStateBinder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs, 0), KoinComponent {
    /**
     * The delegate is lazy, so the provider is first resolved during init when the initial
     * background color is set.
     */
    private val colorsProvider: ColorsProvider by inject()
    private val cornerRadius = DimensionUtils.dpToPx(12)
    private val cardElevation = DimensionUtils.dpToPx(3)
    private lateinit var binding: EmojiLabelBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_action_button, this)
        // If the layout lacks this view, construction fails here with the missing resource's name
        // rather than later with a bare null.
        val buttonTextTextView = ViewBindings.findChildViewById<EmojiTextView>(this, R.id.buttonTextTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.buttonTextTextView)
            )
        // The space only has to be present in the layout.
        ViewBindings.findChildViewById<Space>(this, R.id.defaultHeightSpace)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.defaultHeightSpace)
            )
        binding = EmojiLabelBinding(this, buttonTextTextView)

        // Sets the unpressed color up front so the card has a background before any touch happens.
        setPressedStateDependentBackgroundColor(isPressed = false)
        radius = cornerRadius
        setCardElevation(cardElevation)

        // Each pressed-state change swaps the card between the pressed and default colors.
        PressedStateBinder.bind(this) { isPressed ->
            setPressedStateDependentBackgroundColor(isPressed)
        }

        binding.emojiText.setTextColor(colorsProvider.colors().buttonTextColor)
    }

    /**
     * Dependencies for inject() are resolved from Priledex.koin().
     */
    override fun getKoin(): Koin = Priledex.koin()

    private fun setPressedStateDependentBackgroundColor(isPressed: Boolean) {
        // Colors are read on each call instead of being cached, so every change of state uses the
        // provider's current palette.
        val colors = colorsProvider.colors()
        setCardBackgroundColor(
            if (isPressed) colors.pressedBackgroundColor else colors.defaultBackgroundColor
        )
    }

    /**
     * The property has no field of its own; it reads and writes the label's text directly.
     */
    var buttonText: String
        get() = binding.emojiText.text.toString()
        set(value) {
            binding.emojiText.text = value
        }
}
