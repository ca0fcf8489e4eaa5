/*
 * A horizontal LinearLayout that rebuilds a row of numbered circles joined by connector lines each
 * time step is assigned. The step setter clamps against stepCount and reads it to decide how many
 * children to build, so stepCount has to be set first. Changing stepCount alone does not rebuild
 * anything. Circles up to step are tinted active, and the circle equal to step is drawn larger.
 */
package eu.cyrotix.base.ui.shared

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import eu.cyrotix.base.ui.R.styleable
import eu.cyrotix.base.ui.utils.resolveThemeAttribute
import eu.cyrotix.ui.R
import kotlin.math.min
import kotlin.math.roundToInt

class StepperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * A plain field; set step afterwards to redraw.
     */
    var stepCount: Int = 0

    var step: Int = 0
        set(value) {
            // Clamped only from above. For example, stepCount 4 and value 7 give 4, while zero or
            // a negative value leaves every circle inactive.
            field = min(value, stepCount)
            // Every assignment replaces all children, even when the value has not changed.
            removeAllViews()

            // A stepCount of zero or less leaves the layout empty.
            if (stepCount > 0) {
                addView(createStepView(1.toString(), step > 0, step == 1))

                repeat(stepCount - 1) {
                    // The connector in front of circle it + 2 is active once that circle is
                    // reached. For example, at step 3 of 4 the lines into 2 and 3 are active and
                    // the line into 4 is not.
                    val isActive = step >= it + 2
                    addView(
                        View(context).apply {
                            // Zero width with weight 1 makes the connectors split the leftover
                            // width equally.
                            layoutParams = LayoutParams(
                                0,
                                context.resources.getDimension(R.dimen.half_spacer)
                                    .roundToInt(),
                                1f
                            )
                                .apply { gravity = Gravity.CENTER }

                            setBackgroundColor(
                                resolveThemeAttribute(
                                    context,
                                    if (isActive) R.attr.colorPrimaryDark else R.attr.neutral200
                                )
                            )
                        }
                    )

                    // Children alternate as circle 1, then a line and a circle for each of 2 to
                    // stepCount.
                    addView(createStepView((it + 2).toString(), step >= it + 2, step == it + 2))
                }
            }
        }

    private fun createStepView(
        text: String,
        isActive: Boolean,
        isCurrent: Boolean
    ): TextView {
        return TextView(context, null, 0, R.style.AppText_Body).apply {
            this.text = text
            gravity = Gravity.CENTER

            // The current step uses triple_spacer for both sides, and every other step uses
            // spacer_20.
            layoutParams =
                LayoutParams(
                    context.resources.getDimension(
                        if (isCurrent) R.dimen.triple_spacer else R.dimen.spacer_20
                    )
                        .toInt(),
                    context.resources.getDimension(
                        if (isCurrent) R.dimen.triple_spacer else R.dimen.spacer_20
                    )
                        .toInt()
                )
                    .apply { gravity = Gravity.CENTER }

            background = ContextCompat.getDrawable(context, R.drawable.bg_circle_white)

            // Reached steps get the dark primary tint with white text. The rest get a neutral tint
            // with secondary text.
            if (isActive) {
                backgroundTintList =
                    ColorStateList.valueOf(resolveThemeAttribute(context, R.attr.colorPrimaryDark))
                setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                backgroundTintList =
                    ColorStateList.valueOf(resolveThemeAttribute(context, R.attr.neutral200))
                setTextColor(resolveThemeAttribute(context, R.attr.textSecondary))
            }
        }
    }

    init {
        orientation = HORIZONTAL

        // Index 0 holds the initial step and index 1 holds the step count, both defaulting to 0.
        context.theme.obtainStyledAttributes(attrs, R.styleable.StepperView, 0, 0).apply {
            val initialStep = getInt(0, 0)
            // Assigned before step, so the setter clamps and builds against the XML count.
            stepCount = getInt(1, 0)
            step = initialStep
        }
    }
}
