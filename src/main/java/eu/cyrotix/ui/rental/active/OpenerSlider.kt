/*
 * A seek bar used as a swipe switch between locked at 0 and unlocked at 100. A drag must start on
 * the thumb, and it must end at least a quarter of the track away from its starting side to flip
 * the state, swap the padlock thumb and tell the listener. Shorter drags snap back.
 */
package eu.cyrotix.ui.rental.active

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import eu.cyrotix.ui.R

class OpenerSlider(context: Context, boundedSet: AttributeSet?) : AppCompatSeekBar(context, boundedSet) {

    /**
     * Side the drag started from, 0 or 100, set on each ACTION_DOWN and read on release.
     */
    private var target: Int = 0
    var listener: VehicleOpenerView.OnSlideCompleteListener? = null

    init {
        thumb = ContextCompat.getDrawable(context, R.drawable.ic_padlock_rounded_locked)
        progress = 0
    }

    /**
     * The unlock and lock flags win, in that order; with neither, progress above 80 or below 20
     * picks the side, and anything between leaves the slider as it is.
     */
    fun settle(arrive: Boolean, unlock: Boolean, lock: Boolean) {
        if (unlock) unlock(arrive)
        else if (lock) lock(arrive)
        else if (progress > 80) unlock(arrive)
        else if (progress < 20) lock(arrive)
    }

    private fun unlock(notify: Boolean) {
        thumb = ContextCompat.getDrawable(context, R.drawable.ic_padlock_rounded_unlocked)
        if (notify) listener?.onSlideComplete(true)
        progress = 100
    }

    private fun lock(notify: Boolean) {
        thumb = ContextCompat.getDrawable(context, R.drawable.ic_padlock_rounded_locked)
        if (notify) listener?.onSlideComplete(false)
        progress = 0
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            target = if (progress <= 50) 0 else 100

            // Dragging only starts when the touch lands on the thumb
            val rect = thumb!!.bounds
            if (!rect.contains(event.x.toInt(), event.y.toInt())) {
                // Returning false on the down event means the rest of this gesture is not
                // delivered to this view.
                return false
            }
            super.onTouchEvent(event)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if ((target == 0 && progress < 25) || (target == 100 && progress > 75)) {
                progress = target
            } else {
                // This branch is reached only after moving at least 25 from the start side, so
                // arrive is always true and exactly one of unlock and lock is set: starting from 0
                // and releasing at 40 gives an unlock and progress 100.
                val arrive = ((progress <= 75 && target == 100) || (progress >= 25 && target == 0))
                val unlock = (progress >= 25 && target == 0)
                val lock = (progress <= 75 && target == 100)

                settle(arrive, unlock, lock)
                return true
            }
        } else {
            super.onTouchEvent(event)
        }
        return true
    }
}
