/*
 * Holds a root view and one emoji text view passed in by the caller; the constructor stores them
 * without any null check.
 */
package binding;

import android.view.View;

import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

public final class EmojiLabelBinding implements ViewBinding {
  public final View rootView;

  public final EmojiTextView emojiText;

  public EmojiLabelBinding(View rootView, EmojiTextView emojiText) {
    this.rootView = rootView;
    this.emojiText = emojiText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
