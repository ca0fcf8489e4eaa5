/*
 * Holds the password screen's input, its text layout, the submit button and two text views, plus a
 * slot for LoginPasswordViewModel; no binding logic lives here.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.login.password.LoginPasswordViewModel;

public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {
  public final TextView loginPasswordReset;

  public final TextView incorrectPasswordInfo;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final Button submitButton;

  public LoginPasswordViewModel mViewModel;

  public FragmentLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextInputEditText passwordInput,
      TextView errorText, TextInputLayout passwordLayout, TextView forgotText,
      Button submitButton) {
    // Stores the titleText argument in loginPasswordReset and the subtitleText argument in
    // incorrectPasswordInfo. errorText and forgotText are not kept, so the subclass's argument
    // order decides which view each field holds.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginPasswordReset = titleText;
    this.incorrectPasswordInfo = subtitleText;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
  }
}
