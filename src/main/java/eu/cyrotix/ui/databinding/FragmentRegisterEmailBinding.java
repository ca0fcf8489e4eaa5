package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.base.ui.shared.BirdmanHintView;
import eu.cyrotix.ui.registration.email.RegisterEmailViewModel;

/**
 * Exposes submitButton and emailInput as fields. mViewModel is left for setVariable() in the subclass to
 * assign and may be null before that.
 */
public abstract class FragmentRegisterEmailBinding extends ViewDataBinding {
    public final Button submitButton;
    public final TextInputEditText emailInput;
    public RegisterEmailViewModel mViewModel;

    public FragmentRegisterEmailBinding(Object bindingComponent, View root_, int localFieldCount
    ,Button submitButton, TextView registerEmailContent, BirdmanHintView registerEmailHint, TextInputEditText emailInput, TextInputLayout registerEmailInputLayout, TextView registerEmailTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
    }
}
