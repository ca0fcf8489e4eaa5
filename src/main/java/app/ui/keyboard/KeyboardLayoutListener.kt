package app.ui.keyboard

import android.view.View
import android.view.ViewTreeObserver
import app.ui.images.DimensionUtils
import app.ui.visibility.OnKeyboardVisibilityListener
import kotlin.jvm.internal.Ref

class KeyboardLayoutListener(
  private val rootView: View,
  private val lastVisibility: Ref.ObjectRef<Boolean?>,
  private val listener: OnKeyboardVisibilityListener
) : ViewTreeObserver.OnGlobalLayoutListener
{

  override fun onGlobalLayout()
  {
    // The keyboard counts as shown when the root view is more than 200dp taller than this view.
    val heightDiff = rootView.rootView.height - rootView.height
    // The 200dp threshold goes through DimensionUtils.dp, so it follows screen density.
    val isVisible = heightDiff > DimensionUtils.dp(200)
    // Only changes are reported; while lastVisibility is null, the first layout always reports.
    if (isVisible != lastVisibility.element)
    {
      lastVisibility.element = isVisible
      listener.onVisibilityChanged(isVisible)
    }
  }
}
