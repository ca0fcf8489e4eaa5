/*
 * LinearLayoutManager for a slider. It can fade children by their distance from the center and
 * forces each child's width to a fraction of its own width. When scrolling stops, it reports the
 * adapter position of the item nearest the center. With scaleEnabled, the fade is recomputed after
 * every layout and before each scroll step. In horizontal orientation, vertical scrolling is
 * refused. The center search measures the recyclerView property, not the view this manager is
 * attached to.
 */
package eu.cyrotix.base.ui.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

class SliderLayoutManager(
    context: Context,
    var recyclerView: RecyclerView,
    orientation: Int = HORIZONTAL,
    val scaleEnabled: Boolean = false,
    val scaleFactor: Float = 1f,
    var onPositionSelected: ((position: Int) -> Unit)? = null
) : LinearLayoutManager(context, orientation, false) {

    /**
     * This sets alpha rather than scale: alpha = 1 - sqrt(distance / (2 * center)). With width
     * 1000, a child centered at 500 gets 1, at 250 gets 0.5, and at 0 about 0.29.
     */
    fun updateItemScale() {
        val mRecyclerViewCenterX =
            if (orientation == HORIZONTAL) width / 2f else height / 2f
        val denominator = 2 * mRecyclerViewCenterX

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenterX = if (orientation == HORIZONTAL) {
                (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            } else {
                (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            }
            val numerator = abs(mRecyclerViewCenterX - childCenterX)
            val ratio = numerator / denominator
            val scale = 1f - sqrt(ratio)
            child.alpha = scale
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Runs before super applies dx, so alphas use positions from before this scroll step.
        if (scaleEnabled)
            updateItemScale()
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        if (scaleEnabled)
            updateItemScale()
        // Returns 0 in horizontal orientation, so no vertical scroll is consumed.
        return if (orientation == HORIZONTAL) 0 else super.scrollVerticallyBy(
            dy,
            recycler,
            state
        )
    }

    /**
     * Side effect: whenever params are checked and there is more than one item, the child's width
     * becomes width * scaleFactor, for example 1080 * 0.8 = 864 px. Any non-null params are
     * accepted.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        if (itemCount > 1 && lp != null)
            lp.width = (width * scaleFactor).toInt()
        return lp != null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (scaleEnabled)
            updateItemScale()
    }

    override fun onScrollStateChanged(state: Int) {
        // On idle, picks the child whose center is nearest the RecyclerView's own center. Only
        // distances below its width or height count, and pos stays -1 when no child qualifies; -1
        // is still passed to the callback.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            var pos = -1
            var minDiff: Int
            if (orientation == HORIZONTAL) {
                minDiff = recyclerView.width
                var center = 0
                center += (recyclerView.right - recyclerView.left) / 2
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val childCenter =
                        (getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2)
                    val childDiff = abs((childCenter - center))
                    if (childDiff < minDiff) {
                        pos = recyclerView.getChildAdapterPosition(child)
                        minDiff = childDiff
                    }

                }
            } else {
                minDiff = recyclerView.height
                var center = (recyclerView.bottom - recyclerView.top) / 2

                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val childCenter =
                        (getDecoratedTop(child) + (getDecoratedBottom(child) - getDecoratedTop(
                            child
                        )) / 2)
                    val childDiff = abs((childCenter - center))
                    if (childDiff < minDiff) {
                        pos = recyclerView.getChildAdapterPosition(child)
                        minDiff = childDiff
                    }
                }
            }
            onPositionSelected?.invoke(pos)
        }
    }
}
