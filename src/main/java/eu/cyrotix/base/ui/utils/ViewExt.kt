package eu.cyrotix.base.ui.utils

import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleOwner

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Clicks within minIntervalMs of the last accepted one are dropped (see SafeOnClickListener).
 */
fun View.setOnSafeClickListener(minIntervalMs: Int = 1000, onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeOnClickListener(minIntervalMs, onSafeClick))
}

fun View.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/**
 * The owner is the first context in the wrapper chain that has a lifecycle (the hosting activity).
 */
fun View.findLifecycleOwner(): LifecycleOwner? {
    var current = context
    while (current is ContextWrapper) {
        if (current is LifecycleOwner) return current
        current = current.baseContext
    }
    return null
}
