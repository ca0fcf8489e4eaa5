/*
 * Draws a drawable line beneath each attached RecyclerView child except the last skipLastCount
 * ones. The line spans the parent's width minus padding, plus an optional inset on both sides.
 */
package eu.cyrotix.base.ui.utils

import android.graphics.Canvas
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.ui.R

class CustomDivider(
    @DrawableRes val drawableRes: Int = R.drawable.bg_list_divider_neutral300,
    @DimenRes val insetRes: Int = R.dimen.double_spacer,
    private val skipLastCount: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var left = parent.paddingLeft
        var right = parent.width - parent.paddingRight

        // A resource id of zero means no inset.
        if (insetRes > 0) {
            val inset = parent.context.resources.getDimension(insetRes).toInt()
            left += inset
            right -= inset
        }

        val childCount = parent.childCount
        val divider = ContextCompat.getDrawable(parent.context, drawableRes)
        divider!!

        // childCount counts attached views, not adapter items. With 5 children and skipLastCount
        // 1, children 0 to 3 get dividers; a skip count of childCount or more draws none.
        for (i in 0..childCount - 1 - skipLastCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
