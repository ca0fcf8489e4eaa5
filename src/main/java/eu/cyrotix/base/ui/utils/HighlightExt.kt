package eu.cyrotix.base.ui.utils

import android.view.View

/**
 * Draws the eye to a view: it fades to a third of its opacity and back, 300 ms each way.
 */
fun View.highlight() {
    animate().alpha(0.3f).setDuration(300).withEndAction {
        animate().alpha(1f).setDuration(300).start()
    }.start()
}
