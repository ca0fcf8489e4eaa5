/*
 * Holds the password code screen's views for data binding, storing the pin input and resend button
 * and dropping the three text views; mViewModel holds the screen's view model once assigned.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.shared.PinView;
import eu.cyrotix.ui.password.code.PasswordCodeViewModel;

public abstract class FragmentPasswordCodeBinding extends ViewDataBinding {
  public final PinView pinView;

  public final Button resendButton;

  public PasswordCodeViewModel mViewModel;

  public FragmentPasswordCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeInputContent, TextView codeInputTitle, TextView passwordCodeCodeNotDeliveredText,
      PinView pinView, Button resendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinView = pinView;
    this.resendButton = resendButton;
  }
}
