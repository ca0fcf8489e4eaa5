/*
 * Groups a FrameLayout root with a horizontal scroll view and a linear list, all given by the
 * caller. No lookup or validation happens here, and getRoot returns the FrameLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class HorizontalScrollBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final HorizontalScrollView scroll;

  public final LinearLayout list;

  public HorizontalScrollBinding(FrameLayout rootView,
      HorizontalScrollView scroll, LinearLayout list) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
