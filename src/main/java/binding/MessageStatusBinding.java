package binding;

import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.TextRoundedFrameLayout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds text, status and frame views of one layout; references are final and stored without null
 * checks.
 */
public final class MessageStatusBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView text;

  public final MessageDeliveryStatusView status;

  public final TextRoundedFrameLayout frame;

  public MessageStatusBinding(ConstraintLayout rootView,
      AppCompatTextView text, MessageDeliveryStatusView status,
      TextRoundedFrameLayout frame) {
    this.rootView = rootView;
    this.text = text;
    this.status = status;
    this.frame = frame;
  }

  @Override
  public final View getRoot() {
    // Returns the constraint layout root as given.
    return rootView;
  }
}
