/*
 * Holds the same three views as the delivery status binding, under a ConstraintLayout root: the
 * date-time text, the delivery status view and the text bubble. Unlike that class it offers no
 * bind or inflate, so callers must find the views themselves and pass them to the constructor.
 */
package binding;

import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.TextRoundedFrameLayout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageStatusBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView dateTimeTextView;

  public final MessageDeliveryStatusView messageDeliveryStatusView;

  public final TextRoundedFrameLayout textMessageBubbleView;

  public MessageStatusBinding(ConstraintLayout rootView,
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
}
