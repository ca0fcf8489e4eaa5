/*
 * Abstract binding base for the password registration screen, exposing the sign-up button, five
 * requirement rows, both password inputs with their layouts, and the mViewModel slot. The
 * constructor only stores the views it receives and forwards the root and local field count to
 * ViewDataBinding. The subclass decides which mapped view goes to which parameter.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.registration.password.RegisterPasswordViewModel;

public abstract class FragmentRegisterPasswordBinding extends ViewDataBinding {
    public final Button button;

    /**
     * Each requirement row is a TextView whose start icon FragmentRegisterPasswordBindingImpl
     * switches between a checked and an unchecked drawable.
     */
    public final TextView lengthRequirement;

    public final TextView digitRequirement;

    public final TextView letterRequirement;

    public final TextView specialRequirement;

    public final TextView matchRequirement;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public final TextInputEditText repeatedPasswordInput;

    public final TextInputLayout repeatedPasswordLayout;

    /**
     * Not assigned by this class; setVariable in the subclass stores the view model here.
     */
    public RegisterPasswordViewModel mViewModel;

    public FragmentRegisterPasswordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button button, TextView lengthRequirement,
        TextView digitRequirement, TextView letterRequirement, TextView specialRequirement,
        TextView matchRequirement, TextInputEditText passwordInput,
        TextInputLayout passwordLayout, TextInputEditText repeatedPasswordInput,
        TextInputLayout repeatedPasswordLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.lengthRequirement = lengthRequirement;
        this.digitRequirement = digitRequirement;
        this.letterRequirement = letterRequirement;
        this.specialRequirement = specialRequirement;
        this.matchRequirement = matchRequirement;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.repeatedPasswordInput = repeatedPasswordInput;
        this.repeatedPasswordLayout = repeatedPasswordLayout;
    }
}
