/*
 * Abstract binding for a change-password screen that holds its password inputs and their layouts,
 * text views for the password rules and the match state, a button, and the ChangePasswordViewModel
 * variable.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.password.change.ChangePasswordViewModel;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  public final TextView requireLengthText;

  public final Button changePasswordButton;

  public final TextView requireNumbersText;

  public final TextView requireLettersText;

  public final TextInputEditText newPasswordPasswordEditText;

  public final TextInputLayout changePasswordNewPassLayout;

  public final TextInputEditText changePasswordRepeatPassInput;

  public final TextInputLayout changePasswordRepeatPassLayout;

  public final TextView passwordsMatchText;

  public final TextInputEditText previousPasswordEditText;

  public final TextInputLayout changePasswordSubmitOldPassLayout;

  public final TextView requireSpecialText;

  /**
   * Null until a subclass stores a view model into it.
   */
  public ChangePasswordViewModel mViewModel;

  /**
   * Each field takes the parameter named on its own assignment line, not the parameter with the
   * matching name. For example, changePasswordHintSubtitle goes to requireLengthText and
   * changePasswordTitle goes to requireSpecialText. Any change to the parameter order must keep
   * the subclass's argument order in step.
   */
  public FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changePasswordTitle, Button changePasswordBackButton, TextView changePasswordHint,
      TextView changePasswordHintBold, TextView changePasswordHintSubtitle,
      TextView changePasswordHintSubtitle2,
      TextInputEditText changePasswordNewPassInput, TextInputLayout changePasswordNewPassLayout,
      TextInputEditText changePasswordRepeatPassInput,
      TextInputLayout changePasswordRepeatPassLayout, TextView changePasswordRepeatPassMismatch,
      TextInputEditText changePasswordSubmitOldPassInput,
      TextInputLayout changePasswordSubmitOldPassLayout, TextView changePasswordSubmitSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requireLengthText = changePasswordHintSubtitle;
    this.changePasswordButton = changePasswordBackButton;
    this.requireNumbersText = changePasswordHintSubtitle2;
    this.requireLettersText = changePasswordSubmitSubtitle;
    // newPasswordPasswordEditText receives changePasswordRepeatPassInput, while the field named
    // changePasswordRepeatPassInput receives changePasswordSubmitOldPassInput.
    this.newPasswordPasswordEditText = changePasswordRepeatPassInput;
    this.changePasswordNewPassLayout = changePasswordNewPassLayout;
    this.changePasswordRepeatPassInput = changePasswordSubmitOldPassInput;
    this.changePasswordRepeatPassLayout = changePasswordRepeatPassLayout;
    this.passwordsMatchText = changePasswordRepeatPassMismatch;
    // previousPasswordEditText receives changePasswordNewPassInput, and requireLettersText
    // receives changePasswordSubmitSubtitle.
    this.previousPasswordEditText = changePasswordNewPassInput;
    this.changePasswordSubmitOldPassLayout = changePasswordSubmitOldPassLayout;
    this.requireSpecialText = changePasswordTitle;
  }
}
