/*
 * A pill-shaped logo button that draws its own rounded background and swaps its fill and stroke as
 * it is pressed and released. Setup inflates the layout, gives the inner layout a fresh
 * GradientDrawable, and hooks pressed-state changes to updateButtonState. onSizeChanged then sets
 * the corner radius from the current height. Every color comes from ColorsProvider, resolved
 * through Priledex.koin.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import colors.ColorsProvider
import databinding.ZowieLogoButtonBinding
import eu.cyrotix.ui.R
import app.chat.ui.Background
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.images.PressedStateBinder
import app.ui.images.dpToPx

internal class PriledexLogoButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val colorsProvider: ColorsProvider by inject()

    private val binding: ZowieLogoButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_priledex_logo_button, this)
        binding = ZowieLogoButtonBinding.bind(this)
        // getButtonBackground casts this background to GradientDrawable, so it must be set before
        // updateButtonState or onSizeChanged run.
        binding.buttonLinearLayout.background = GradientDrawable()
        // The outline follows the rounded background, so elevation shadows match the pill shape.
        binding.buttonLinearLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
        // Applies the unpressed look at once, so the button is styled before any touch arrives.
        updateButtonState(isPressed = false)
        // The callback receives the pressed flag and restyles the background each time that flag
        // changes.
        PressedStateBinder.bind(this) { isPressed -> updateButtonState(isPressed) }

        binding.priledexVectorView.setFillColorType(
            Background.Solid(colorsProvider.getColors().priledexLogoColor),
        )
        binding.weRunOnVectorView.setFillColorType(
            Background.Solid(colorsProvider.getColors().weRunOnColor),
        )
    }

    override fun getKoin(): Koin = Priledex.koin

    private fun getButtonBackground(): GradientDrawable {
        return binding.buttonLinearLayout.background as GradientDrawable
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        getButtonBackground().apply {
            mutate()
            // Half the height gives fully round ends; a 48 px tall button gets a 24 px radius.
            cornerRadius = h / 2.toFloat()
        }
        invalidate()
    }

    /**
     * Pressed adds a 1 dp stroke and the pressed background color; unpressed removes the stroke
     * and restores the normal background color.
     */
    fun updateButtonState(isPressed: Boolean) {
        getButtonBackground().mutate()
        if (isPressed) {
            getButtonBackground().setStroke(1.dpToPx(), colorsProvider.getColors().logoButtonPressedStrokeColor)
        } else {
            // A width of 0 and a null color remove any stroke left from the pressed state.
            getButtonBackground().setStroke(0, null)
        }
        getButtonBackground()
            .setColor(
                ColorStateList.valueOf(
                    if (isPressed) {
                        colorsProvider.getColors().logoButtonPressedBackgroundColor
                    } else {
                        colorsProvider.getColors().logoButtonBackgroundColor
                    },
                ),
            )

        invalidate()
    }
}
