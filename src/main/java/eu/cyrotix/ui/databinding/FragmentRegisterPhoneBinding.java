/*
 * Abstract base for the phone registration screen binding, holding the view model reference and
 * four of the nine views passed to its constructor.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.base.ui.shared.BirdmanHintView;
import eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel;

public abstract class FragmentRegisterPhoneBinding extends ViewDataBinding {

    /**
     * Defaults to null until a subclass assigns it.
     */
    public RegisterPhoneViewModel mViewModel;

    public FragmentRegisterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button continueButton, TextView phoneInputCountryLabel, LinearLayout phoneInputField
        , FrameLayout phoneInput, TextView phoneInputLabel, BirdmanHintView phoneInputLink
        , TextInputEditText phoneNumberInputField, TextInputLayout phoneNumberInputLayout
        , TextView registerPhoneLabel) {
        // The local field count tells the base class how many observable slots to track.
        super(_bindingComponent, _root, _localFieldCount);
        // Only the continue button, the country label, the input row and the edit text are kept as
        // fields; the other five views passed in are not stored.
        this.continueButton = continueButton;
        this.phoneInputCountryLabel = phoneInputCountryLabel;
        this.phoneInputField = phoneInputField;
        this.phoneNumberInputField = phoneNumberInputField;
    }

    public final Button continueButton;
    public final TextView phoneInputCountryLabel;
    public final LinearLayout phoneInputField;
    public final TextInputEditText phoneNumberInputField;
}
