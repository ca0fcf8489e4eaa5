/*
 * Holds the date-time text, the delivery status view and the text bubble of a layout rooted in a
 * ConstraintLayout. inflate creates that layout, and bind resolves the three children in order.
 * bind returns a holder only when all three exist; otherwise it throws with the resource name of
 * the first missing id.
 */
package binding;

import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.TextRoundedFrameLayout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DeliveryStatusBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView dateTimeTextView;

  public final MessageDeliveryStatusView messageDeliveryStatusView;

  public final TextRoundedFrameLayout textMessageBubbleView;

  public DeliveryStatusBinding(ConstraintLayout rootView,
      AppCompatTextView dateTimeTextView, MessageDeliveryStatusView messageDeliveryStatusView,
      TextRoundedFrameLayout textMessageBubbleView) {
    this.rootView = rootView;
    this.dateTimeTextView = dateTimeTextView;
    this.messageDeliveryStatusView = messageDeliveryStatusView;
    this.textMessageBubbleView = textMessageBubbleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Because id is updated before each lookup, a missing status view leaves id set to the status
   * view's id, and the exception reports that name; later views are not checked.
   */
  public static DeliveryStatusBinding bind(View rootView) {
    int id = R.id.dateTimeTextView;
    AppCompatTextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
    if (dateTimeTextView != null) {
      id = R.id.messageDeliveryStatusView;
      MessageDeliveryStatusView messageDeliveryStatusView = ViewBindings.findChildViewById(rootView, id);
      if (messageDeliveryStatusView != null) {
        id = R.id.textMessageBubbleView;
        TextRoundedFrameLayout textMessageBubbleView = ViewBindings.findChildViewById(rootView, id);
        if (textMessageBubbleView != null) {
          // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
          return new DeliveryStatusBinding((ConstraintLayout) rootView, dateTimeTextView, messageDeliveryStatusView, textMessageBubbleView);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }

  public static DeliveryStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the root passed to bind is the item
    // view itself.
    View root = inflater.inflate(R.layout.priledex_chat_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
