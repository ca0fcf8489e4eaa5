package app.ui.visibility

/**
 * Told by KeyboardLayoutListener when the soft keyboard shows or hides.
 */
interface OnKeyboardVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
