package binding;

import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root and contentLayout are separate constraint layouts; references are final and unchecked
 * for null.
 */
public final class VectorTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final PriledexVectorView vector;

  public final EmojiTextView emojiText;

  public VectorTextBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, PriledexVectorView vector,
      EmojiTextView emojiText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.vector = vector;
    this.emojiText = emojiText;
  }

  @Override
  public final View getRoot() {
    // Returns the outer root, not contentLayout.
    return rootView;
  }
}
