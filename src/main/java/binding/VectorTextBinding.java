/*
 * Holds a content layout, a vector view and an emoji text view beneath a ConstraintLayout root.
 * inflate creates the layout, and bind resolves the three children in order. bind either builds
 * the holder or throws with the resource name of the first missing id.
 */
package binding;

import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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
    return rootView;
  }

  /**
   * id is set before each lookup, so if the vector view is missing, the exception names the vector
   * id and the emoji text is never looked up.
   */
  public static VectorTextBinding bind(View rootView) {
    int id = R.id.contentLayout;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout != null) {
      id = R.id.vector;
      PriledexVectorView vector = ViewBindings.findChildViewById(rootView, id);
      if (vector != null) {
        id = R.id.emojiText;
        EmojiTextView emojiText = ViewBindings.findChildViewById(rootView, id);
        if (emojiText != null) {
          // The cast requires the root to be a ConstraintLayout; any other type throws
          // ClassCastException.
          return new VectorTextBinding((ConstraintLayout) rootView, contentLayout, vector, emojiText);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }

  public static VectorTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.priledex_chat_item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
