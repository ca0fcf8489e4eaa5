/*
 * A FrameLayout that inflates a header with title, icon and label, above a collapsible details
 * list. Construction reads the styled attributes to fill the header and tint the label, then wires
 * the expander. Each tap on the expander flips highlighted and shows or hides the details. Callers
 * append rows through addPoint or addSpacedView, which add each view first and then adjust its
 * margins.
 */
package eu.cyrotix.base.ui.instruction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import eu.cyrotix.base.ui.databinding.ViewInstructionPointBinding
import eu.cyrotix.ui.R
import eu.cyrotix.base.ui.R as UiR

class InstructionPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    val binding: ViewInstructionPointBinding =
        ViewInstructionPointBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        context.theme.obtainStyledAttributes(
            attrs, UiR.styleable.InstructionPointView, 0, 0
        ).let {
            // The styleable indices are used as raw numbers, so they depend on the attribute order
            // in the InstructionPointView declaration. The title is only set when a non-zero
            // resource is given.
            it.getResourceId(3, 0).takeIf { it != 0 }?.let {
                binding.titleText.text = context.getString(it)
            }
            binding.icon.setImageResource(it.getResourceId(1, -1))
            binding.labelText.text = it.getString(2) ?: ""
            // A value of 1 picks the refuel colour. Any other value, including the default 0,
            // picks the wash colour.
            it.getInteger(0, 0).let {
                binding.labelText.background.setTint(
                    ContextCompat.getColor(
                        context,
                        if (it == 1) R.color.bonus_refuel else R.color.bonus_wash
                    )
                )
            }
            // Recycled only after every read, since the typed array cannot be used afterwards.
            it.recycle()
        }
        // Toggles the state and the visibility of the details section
        binding.expanderIcon.setOnClickListener {
            // highlighted is declared below init, so its false initializer runs after this block;
            // the listener only reads it on later clicks.
            highlighted = !highlighted
            binding.detailsLayout.visibility = if (highlighted) View.VISIBLE else View.GONE
        }
    }

    var highlighted = false

    fun addPoint(point: View) = addSpacedView(point)

    /**
     * Passing 0 for leftSpacerRes keeps the view's existing left margin. The cast requires
     * detailsLayout to produce LinearLayout params.
     */
    fun addSpacedView(view: View, @DimenRes leftSpacerRes: Int = R.dimen.triple_spacer) {
        binding.detailsLayout.addView(view)
        val params = view.layoutParams as LinearLayout.LayoutParams
        if (leftSpacerRes != 0) {
            params.setMargins(
                context.resources.getDimension(leftSpacerRes).toInt(),
                params.topMargin,
                params.rightMargin,
                params.bottomMargin
            )
        }

        // The view was already added, so childCount is at least 1 here and every added view, the
        // first included, gets the top spacing.
        if (binding.detailsLayout.childCount > 0) {
            val spacing = context.resources.getDimension(R.dimen.spacer).toInt()

            params.setMargins(
                params.leftMargin,
                spacing,
                params.rightMargin,
                params.bottomMargin
            )
        }

        // Reassigning the params makes the view pick up the changed margins.
        view.layoutParams = params
    }
}
