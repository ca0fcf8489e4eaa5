/*
 * Holds a ConstraintLayout root and one image-with-loading view supplied by the caller. getRoot
 * returns the root typed as ConstraintLayout, so callers can use it without casting.
 */
package binding;

import ai.priledex.ui.view.ImageWithLoadingView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageLoadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageWithLoadingView imageViewWithLoadingView;

  public ImageLoadingBinding(ConstraintLayout rootView,
      ImageWithLoadingView imageViewWithLoadingView) {
    this.rootView = rootView;
    this.imageViewWithLoadingView = imageViewWithLoadingView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
