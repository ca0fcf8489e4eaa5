package binding;

import ai.priledex.ui.view.ImageWithLoadingView;
import ai.priledex.ui.view.PlayButtonView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Plain View root with an image view and a play button; references are final and unchecked.
 */
public final class PlayButtonBinding implements ViewBinding {
  public final View rootView;

  public final ImageWithLoadingView image;

  public final PlayButtonView playButton;

  public PlayButtonBinding(View rootView, ImageWithLoadingView image,
      PlayButtonView playButton) {
    this.rootView = rootView;
    this.image = image;
    this.playButton = playButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
