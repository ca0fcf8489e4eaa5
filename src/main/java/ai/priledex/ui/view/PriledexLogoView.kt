/*
 * Inflates a logo layout into this ConstraintLayout, paints its root with the logo background
 * colour from the injected colours provider, and forwards clicks on its button to a replaceable
 * callback. The click listener reads onPriledexLogoButtonClick only when a click happens, so a
 * callback assigned after construction still takes effect.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import colors.ColorsProvider
import databinding.ZowieViewZowieLogoBinding
import eu.cyrotix.ui.R
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin lookups, including the lazy colorsProvider first read in init, go through the SDK's own
 * Priledex.instance container.
 */
internal class PriledexLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, 0), KoinComponent {

    private val colorsProvider: ColorsProvider by inject()

    private lateinit var binding: ZowieViewZowieLogoBinding

    /**
     * Invoked when the Priledex logo button is clicked.
     */
    var onPriledexLogoButtonClick: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_priledex_logo, this)
        // Binding to this, not to the inflate result, works because inflating with a root attaches
        // the layout's views as children of this view.
        binding = ZowieViewZowieLogoBinding.bind(this)
        binding.root.setBackgroundColor(colorsProvider.colors().logoBackgroundColor)
        binding.priledexButton.setOnClickListener { onPriledexLogoButtonClick() }
    }

    override fun getKoin(): Koin = Priledex.instance.koin

    companion object {
        const val DEFAULT_STATE = 0
    }
}
