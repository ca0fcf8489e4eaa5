/*
 * Holds five child views under a ConstraintLayout root: an action buttons container, an inner
 * bubble layout, an image-with-loading view, a rounded message bubble and a video thumbnail view.
 * Every reference comes from the constructor and is stored unchecked. The class has no bind or
 * inflate, so callers locate the views.
 */
package binding;

import ai.priledex.ui.view.ActionButtonsContainerView;
import ai.priledex.ui.view.ImageWithLoadingView;
import ai.priledex.ui.view.RoundedFrameLayout;
import ai.priledex.ui.view.VideoThumbnailView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VideoThumbnailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ActionButtonsContainerView actionButtonsContainerView;

  /**
   * An inner ConstraintLayout distinct from rootView.
   */
  public final ConstraintLayout bubbleContentConstraintLayout;

  public final ImageWithLoadingView imageWithLoadingView;

  public final RoundedFrameLayout messageBubble;

  public final VideoThumbnailView videoThumbnailView;

  public VideoThumbnailBinding(ConstraintLayout rootView,
      ActionButtonsContainerView actionButtonsContainerView, ConstraintLayout bubbleContentConstraintLayout,
      ImageWithLoadingView imageWithLoadingView, RoundedFrameLayout messageBubble,
      VideoThumbnailView videoThumbnailView) {
    this.rootView = rootView;
    this.actionButtonsContainerView = actionButtonsContainerView;
    this.bubbleContentConstraintLayout = bubbleContentConstraintLayout;
    this.imageWithLoadingView = imageWithLoadingView;
    this.messageBubble = messageBubble;
    this.videoThumbnailView = videoThumbnailView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
