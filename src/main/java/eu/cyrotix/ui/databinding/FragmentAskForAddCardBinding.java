/*
 * Holds the add-card confirmation layout, keeping only its accept and decline buttons as fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAskForAddCardBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  /**
   * The two confirmation text views and the image are passed in but not stored, so callers reach
   * only the two buttons.
   */
  public FragmentAskForAddCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addCardConfirmationContent, TextView addCardConfirmationInfo,
      Button acceptButton, Button declineButton, ImageView birdmanImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
  }
}
