/*
 * Holds a FrameLayout root, a Lottie animation view and a rounded message bubble, all passed in by
 * the caller and stored unchecked. getRoot returns the FrameLayout through the View return type.
 */
package binding;

import ai.priledex.ui.view.RoundedFrameLayout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimationBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LottieAnimationView animationView;

  public final RoundedFrameLayout messageBubbleView;

  public LottieAnimationBinding(FrameLayout rootView,
      LottieAnimationView animationView, RoundedFrameLayout messageBubbleView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.messageBubbleView = messageBubbleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
