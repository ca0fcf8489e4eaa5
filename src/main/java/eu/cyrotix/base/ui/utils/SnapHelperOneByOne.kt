/*
 * Snap helper whose fling target is always the position of the current snap view, whatever the
 * velocity, so a fling settles on the item findSnapView picks instead of moving by distance.
 */
package eu.cyrotix.base.ui.utils

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelperOneByOne : LinearSnapHelper() {
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {

        // Layout managers that give no scroll vector get NO_POSITION.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        val currentPosition = layoutManager.getPosition(currentView)

        return if (currentPosition != RecyclerView.NO_POSITION) {
            currentPosition
        } else {
            RecyclerView.NO_POSITION
        }
    }
}
