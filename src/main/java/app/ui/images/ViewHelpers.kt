/*
 * Small extensions and objects here forward to one another, so the same helper can be reached
 * either as an extension or as an object call. Visibility, inflation, colour and press-state
 * helpers each wrap one Android call. All the dp helpers end in DimensionUtils.
 */
package app.ui.images

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.listeners.PressedStateTouchListener
import eu.cyrotix.base.ui.utils.setVisible
import kotlin.jvm.internal.Ref

/**
 * View helpers of the chat views: visibility (on eu.cyrotix.base.ui.utils.setVisible), inflaters, dp conversion, colours, pressed state.
 */
fun View.applyVisibility(visible: Boolean) = setVisible(visible)

object ViewVisibility {
    // GONE frees the view's space in the layout, while setVisibleOrInvisible below keeps that
    // space reserved.
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVisibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}

fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

object LayoutInflaterHelper {
    fun from(parent: ViewGroup): LayoutInflater = parent.layoutInflater()
}

object DimensionUtils {
    /**
     * Scales by the system display density rather than by a context's density: at a density of
     * 2.75, 10 dp gives 27.5 px.
     */
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * toInt truncates toward zero, so 27.5 px becomes 27; every Int dp helper in this file rounds
     * down the same way.
     */
    fun dp(dp: Int): Int = dpToPx(dp).toInt()
}

fun dpToPx(dp: Int): Int = DimensionUtils.dp(dp)

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = DimensionUtils.dp(this)

fun dp(dp: Int): Int = DimensionUtils.dp(dp)

object ColorResolver {
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

fun Context.resolveColor(@ColorRes colorRes: Int): Int = ColorResolver.getColor(this, colorRes)

/**
 * action gets true when the view is pressed and false when it is released or the finger leaves it.
 */
object PressedStateBinder {
    fun bind(view: View, action: (Boolean) -> Unit) {
        // Each bind makes a fresh BooleanRef, so every view keeps its own pressed flag.
        // setOnTouchListener replaces any touch listener the view already had.
        view.setOnTouchListener(PressedStateTouchListener(Ref.BooleanRef(), action, view))
    }
}

fun View.setPressedStateListener(action: (Boolean) -> Unit) = PressedStateBinder.bind(this, action)
