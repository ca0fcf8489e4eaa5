/*
 * Holds an image-with-loading view and a play button under a root of any View type. bind looks up
 * the image first, then the button. It throws a NullPointerException naming whichever id was being
 * resolved when a lookup returned null.
 */
package binding;

import ai.priledex.ui.view.ImageWithLoadingView;
import ai.priledex.ui.view.PlayButtonView;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;

public final class PlayButtonBinding implements ViewBinding {
  public final View rootView;

  public final ImageWithLoadingView imageWithLoadingView;

  public final PlayButtonView playButton;

  public PlayButtonBinding(View rootView, ImageWithLoadingView imageWithLoadingView,
      PlayButtonView playButton) {
    this.rootView = rootView;
    this.imageWithLoadingView = imageWithLoadingView;
    this.playButton = playButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * If both children are missing, only the image id is reported, because the chain stops at the
   * first failure.
   */
  public static PlayButtonBinding bind(View rootView) {
    int id = R.id.imageWithLoadingView;
    ImageWithLoadingView imageWithLoadingView = ViewBindings.findChildViewById(rootView, id);
    if (imageWithLoadingView != null) {
      id = R.id.playButton;
      PlayButtonView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton != null) {
        return new PlayButtonBinding(rootView, imageWithLoadingView, playButton);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
