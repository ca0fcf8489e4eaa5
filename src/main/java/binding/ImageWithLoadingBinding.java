/*
 * Bundles a root view with an action buttons container, a constraint layout, an image-with-loading
 * view and two emoji text views. All references come through the constructor, which stores them
 * unchecked; this class has no bind or inflate of its own.
 */
package binding;

import ai.priledex.ui.view.ActionButtonsContainerView;
import ai.priledex.ui.view.ImageWithLoadingView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageWithLoadingBinding implements ViewBinding {
  public final View rootView;

  public final ActionButtonsContainerView actions;

  public final ConstraintLayout layout;

  public final ImageWithLoadingView image;

  public final EmojiTextView emojiTitle;

  public final EmojiTextView emojiSubtitle;

  public ImageWithLoadingBinding(View rootView,
      ActionButtonsContainerView actions, ConstraintLayout layout,
      ImageWithLoadingView image, EmojiTextView emojiTitle,
      EmojiTextView emojiSubtitle) {
    this.rootView = rootView;
    this.actions = actions;
    this.layout = layout;
    this.image = image;
    this.emojiTitle = emojiTitle;
    this.emojiSubtitle = emojiSubtitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
