/*
 * Runs the callback when a finger lifts at a point inside the stored view's hit rectangle. Other
 * actions are ignored, and the touch is never consumed.
 */
package app.ui.listeners

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

class TapInsideViewListener(
    @JvmField val view: View,
    @JvmField val action: () -> Unit
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val view = this.view
        val action = action
        if (event.action == MotionEvent.ACTION_UP) {
            val hitRect = Rect()
            view.getHitRect(hitRect)
            val intersect = hitRect.contains(event.x.toInt(), event.y.toInt())
            if (intersect) {
                action()
            }
        }
        return false
    }
}
