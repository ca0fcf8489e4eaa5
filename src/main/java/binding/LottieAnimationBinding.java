package binding;

import ai.priledex.ui.view.RoundedFrameLayout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Frame root holding a Lottie animation view and a rounded frame; references are final.
 */
public final class LottieAnimationBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LottieAnimationView animation;

  public final RoundedFrameLayout frame;

  public LottieAnimationBinding(FrameLayout rootView,
      LottieAnimationView animation, RoundedFrameLayout frame) {
    this.rootView = rootView;
    this.animation = animation;
    this.frame = frame;
  }

  @Override
  public final View getRoot() {
    // Returns the frame root as given.
    return rootView;
  }
}
