/*
 * Holds the chat input row's views as public final fields that are set once in the constructor. No
 * lookup or inflation happens here.
 */
package binding;

import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Views of priledex_view_chat_input, found by ChatInputView itself and handed in here.
 */
public final class ChatInputViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PriledexVectorView pickAttachmentButton;

  public final PriledexVectorView sendTextButton;

  public final EmojiEditText textInputEditText;

  public final View topDivider;

  public ChatInputViewBinding(ConstraintLayout rootView, PriledexVectorView pickAttachmentButton,
      PriledexVectorView sendTextButton, EmojiEditText textInputEditText, View topDivider) {
    this.rootView = rootView;
    this.pickAttachmentButton = pickAttachmentButton;
    this.sendTextButton = sendTextButton;
    this.textInputEditText = textInputEditText;
    this.topDivider = topDivider;
  }

  /**
   * Returns the same root that was passed to the constructor, so code written against any
   * ViewBinding can reach the row.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
