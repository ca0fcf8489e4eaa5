/*
 * Finds and holds the header views of a chat message group. inflate builds the layout, adds it to
 * parent only when asked, and passes the new root to bind. bind looks up the four children by id
 * in a fixed order and creates the binding only when all of them exist; otherwise it throws. The
 * constructor by itself does no lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;

/**
 * Views of priledex_chat_item_message_author_header: the section date and the author avatar and name above a group of messages.
 */
public final class ZowieChatItemMessageAuthorHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView dateTimeTextView;

  public final LinearLayout authorLinearLayout;

  public final ImageView imageView;

  public final TextView nameTextView;

  public ZowieChatItemMessageAuthorHeaderBinding(LinearLayout rootView, TextView dateTimeTextView, LinearLayout authorLinearLayout, ImageView imageView, TextView nameTextView) {
    this.rootView = rootView;
    this.dateTimeTextView = dateTimeTextView;
    this.authorLinearLayout = authorLinearLayout;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZowieChatItemMessageAuthorHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.priledex_chat_item_message_author_header, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZowieChatItemMessageAuthorHeaderBinding bind(View rootView) {
    // id is updated before each lookup, so the exception below names the first missing view; for
    // example, a layout without imageView reports that id and nameTextView is never looked up.
    int id = R.id.dateTimeTextView;
    TextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
    if (dateTimeTextView != null) {
      id = R.id.authorLinearLayout;
      LinearLayout authorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLinearLayout != null) {
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
          id = R.id.nameTextView;
          TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
          if (nameTextView != null) {
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ZowieChatItemMessageAuthorHeaderBinding((LinearLayout) rootView, dateTimeTextView, authorLinearLayout, imageView, nameTextView);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
