/*
 * A custom play button that draws an icon on a drawable background and takes its colours from
 * ColorsProvider. Construction inflates the layout and binds the icon view. It then applies
 * elevation, the background drawable, a background tint and a solid icon fill. PressedStateBinder
 * reports press changes, which swap the background tint between the normal and pressed colours.
 * Dependencies come from the Koin container held by Priledex.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.chat.ui.Background
import app.ui.images.DimensionUtils
import app.ui.images.PressedStateBinder
import app.ui.providers.ColorsProvider
import binding.VectorBinding
import eu.cyrotix.ui.R
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlayButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0, 0), KoinComponent {

    private lateinit var binding: VectorBinding
    private val colorsProvider by inject<ColorsProvider>()

    /**
     * Passed through DimensionUtils.dpToPx and applied with setElevation in init.
     */
    private val elevation = DimensionUtils.dpToPx(8)
    private val background = ContextCompat.getDrawable(context, R.drawable.priledex_play_button_background)

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_play_button, this)

        // Binds the inflated children, failing on the first required view that is missing
        binding = run {
            // Lookups run in order, and missingViewId tracks the next one, so the exception names
            // the first absent child. The space is only checked, not stored in the binding.
            var missingViewId = R.id.defaultSizeSpace
            if (ViewBindings.findChildViewById<Space>(this, R.id.defaultSizeSpace) != null) {
                missingViewId = R.id.playIconVectorView
                val playIconVectorView = ViewBindings.findChildViewById<PriledexVectorView>(this, R.id.playIconVectorView)
                if (playIconVectorView != null) {
                    return@run VectorBinding(this, playIconVectorView)
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingViewId))
        }

        setElevation(elevation)
        setBackground(background)
        // The background colour comes from this tint. It uses the same unpressed colour that
        // changePressedStateColors restores on release.
        backgroundTintList = ColorStateList.valueOf(colorsProvider.getColors().playButtonBackgroundColor)
        binding.vector.setFillColorType(Background.Solid(colorsProvider.getColors().playButtonIconColor))

        // Each press change reported here swaps only the background tint. The icon fill set above
        // stays the same.
        PressedStateBinder.bind(this) { isPressed ->
            changePressedStateColors(isPressed)
        }
    }

    override fun getKoin(): Koin = Priledex.koin

    private fun changePressedStateColors(isPressed: Boolean) {
        backgroundTintList = ColorStateList.valueOf(
            if (isPressed) {
                colorsProvider.getColors().playButtonPressedBackgroundColor
            } else {
                colorsProvider.getColors().playButtonBackgroundColor
            }
        )
    }
}
