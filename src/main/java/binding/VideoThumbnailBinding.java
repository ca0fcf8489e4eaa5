package binding;

import ai.priledex.ui.view.ActionButtonsContainerView;
import ai.priledex.ui.view.ImageWithLoadingView;
import ai.priledex.ui.view.RoundedFrameLayout;
import ai.priledex.ui.view.VideoThumbnailView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root and layout are separate constraint layouts; six final references stored without null
 * checks.
 */
public final class VideoThumbnailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ActionButtonsContainerView actions;

  public final ConstraintLayout layout;

  public final ImageWithLoadingView image;

  public final RoundedFrameLayout frame;

  public final VideoThumbnailView thumbnail;

  public VideoThumbnailBinding(ConstraintLayout rootView,
      ActionButtonsContainerView actions, ConstraintLayout layout,
      ImageWithLoadingView image, RoundedFrameLayout frame,
      VideoThumbnailView thumbnail) {
    this.rootView = rootView;
    this.actions = actions;
    this.layout = layout;
    this.image = image;
    this.frame = frame;
    this.thumbnail = thumbnail;
  }

  @Override
  public final View getRoot() {
    // Returns the outer root, not the layout field.
    return rootView;
  }
}
