/*
 * Declares the reset-password binding as an abstract ViewDataBinding with a mutable viewModel and
 * final references to the submit button, five condition text views, and the password and
 * repeated-password inputs with their layouts. The constructor stores the view references it
 * receives and passes the observed-field count up. FragmentResetPasswordBindingImpl supplies those
 * views from the inflated layout and does all of the binding work.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.password.reset.ResetPasswordViewModel;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {

    /**
     * Assigned by FragmentResetPasswordBindingImpl.setVariable(). Its click and text listeners
     * read it when they fire, so it can still be null at that point.
     */
    public ResetPasswordViewModel viewModel;
    public final Button submitButton;
    public final TextView condition1Text;
    public final TextView condition2Text;
    public final TextView condition3Text;
    public final TextView condition4Text;
    public final TextView condition5Text;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText repeatedPasswordInput;
    public final TextInputLayout repeatedPasswordLayout;
    public FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TextView condition1Text, TextView condition2Text, TextView condition3Text, TextView condition4Text, TextView condition5Text, TextInputEditText passwordInput, TextView contentText, TextInputLayout passwordLayout, TextInputEditText repeatedPasswordInput, TextInputLayout repeatedPasswordLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.condition1Text = condition1Text;
        this.condition2Text = condition2Text;
        this.condition3Text = condition3Text;
        this.condition4Text = condition4Text;
        this.condition5Text = condition5Text;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.repeatedPasswordInput = repeatedPasswordInput;
        this.repeatedPasswordLayout = repeatedPasswordLayout;
    }
}
