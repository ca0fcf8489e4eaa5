package binding;

import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.TextRoundedFrameLayout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds text, delivery status and frame views of one layout; all references are final and stored
 * as given.
 */
public final class DeliveryStatusBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView text;

  public final MessageDeliveryStatusView deliveryStatus;

  public final TextRoundedFrameLayout frame;

  public DeliveryStatusBinding(ConstraintLayout rootView,
      AppCompatTextView text, MessageDeliveryStatusView deliveryStatus,
      TextRoundedFrameLayout frame) {
    this.rootView = rootView;
    this.text = text;
    this.deliveryStatus = deliveryStatus;
    this.frame = frame;
  }

  @Override
  public final View getRoot() {
    // Returns the constraint layout root, typed as View.
    return rootView;
  }
}
