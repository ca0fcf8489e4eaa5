/*
 * Click listener that drops taps arriving within minIntervalMs of the last accepted one, timed
 * with the monotonic elapsedRealtime clock.
 */
package eu.cyrotix.base.ui.utils

import android.os.SystemClock
import android.view.View

class SafeOnClickListener(
    var minIntervalMs: Int = 1000,
    val onSafeCLick: (v: View) -> Unit
) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Ignored taps leave lastClickTime alone: with 1000 ms, taps at 5000 and 5600 ms give one
        // call, and a tap at 6100 ms gives a second.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < minIntervalMs)
            return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
