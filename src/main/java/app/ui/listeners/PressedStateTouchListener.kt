/*
 * Turns raw touch events into a pressed-state callback. It reports true on press, and false on
 * release, on cancel, or the first time a drag leaves the view. The shared flag prevents a second
 * false, and every path returns false.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class PressedStateTouchListener(
    @JvmField val movedOutside: Ref.BooleanRef,
    @JvmField val action: (Boolean) -> Unit,
    @JvmField val view: View
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val movedOutside = movedOutside
        val action = action
        val view = this.view
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture clears the flag, so an earlier drag-out can't suppress this
                // gesture's release.
                movedOutside.element = false
                action(true)
            }
            MotionEvent.ACTION_UP -> if (movedOutside.element) {
                return false
            } else {
                action(false)
            }
            MotionEvent.ACTION_CANCEL -> if (!movedOutside.element) action(false)
            MotionEvent.ACTION_MOVE -> {
                // Leaving the view's bounds releases the pressed state once
                val moveOutside = (
                    event.y <= 0
                        || event.y > view.measuredHeight
                        || event.x <= 0
                        || event.x > view.measuredWidth
                    )
                // On a 100-pixel-tall view, y of 0 or -3 counts as outside, y of 100 as inside,
                // and y of 101 as outside.
                if (moveOutside &&
                    !movedOutside.element
                ) {
                    action(false)
                    movedOutside.element = true
                }
            }
        }
        return false
    }
}
