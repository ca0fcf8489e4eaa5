/*
 * Wraps a layout that contains one clickable-links text view. bind finds that child by id and
 * throws a NullPointerException naming the id when it is absent.
 */
package binding;

import ai.priledex.ui.view.TextViewWithClickableLinks;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;

public final class ClickableLinksBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind needs no cast and accepts any root type.
   */
  public final View rootView;

  public final TextViewWithClickableLinks messageTextView;

  public ClickableLinksBinding(View rootView,
      TextViewWithClickableLinks messageTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ClickableLinksBinding bind(View rootView) {
    int id = R.id.messageTextView;
    TextViewWithClickableLinks messageTextView = ViewBindings.findChildViewById(rootView, id);
    if (messageTextView != null) {
      return new ClickableLinksBinding(rootView, messageTextView);
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
