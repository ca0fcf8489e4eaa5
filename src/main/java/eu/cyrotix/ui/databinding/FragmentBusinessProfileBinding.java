/*
 * Abstract data-binding base for a business profile form. The constructor passes root and variable
 * count to ViewDataBinding and copies the input fields, their layouts, two text views and the
 * submit button into public final fields. Some fields are named differently from their arguments,
 * so a subclass must match views by argument position, not by field name.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.profile.business.BusinessProfileViewModel;

/**
 * Binding class for the Business Profile screen.
 */
@SuppressWarnings({"unused", "WeakerAccess", "RedundantSuppression"})
public abstract class FragmentBusinessProfileBinding extends ViewDataBinding {

    // countryText, twoInput and submitBtn take arguments with other names; every other field takes
    // the argument of its own name.
    public final TextInputEditText primaryInput;
    public final TextInputLayout primaryInputLayout;
    public final TextInputEditText secondaryInput;

    public final TextInputLayout secondaryInputLayout;

    public final TextInputEditText tertiaryInput;

    public final TextInputEditText quaternaryInput;

    public final TextInputLayout quaternaryInputLayout;

    public final TextInputEditText fifthInput;

    public final TextInputLayout fifthInputLayout;

    public final TextInputEditText sixthInput;
    public final TextInputLayout sixthInputLayout;

    // Filled from the titleText argument, fifteenth in order.
    public final TextView countryText;
    // Filled from the seventhInput argument, sixteenth in order.
    public final TextInputEditText twoInput;

    // Takes the seventeenth argument; eighthInputLayout takes the eighteenth.
    public final TextView errorText;
    public final TextInputLayout eighthInputLayout;

    // Filled from saveButton, the last argument.
    public final Button submitBtn;

    // No code in this class assigns it, so it holds null until something outside sets it.
    public BusinessProfileViewModel mViewModel;

    // Views are passed by position, so a subclass must supply them in exactly this order. Only 16
    // of the 21 views are stored. The tertiary input layout, the first, second and
    // sixth labels and the logo are accepted but not kept.
    @SuppressWarnings("unused")
    public FragmentBusinessProfileBinding(Object obj, View root, int variableCount,
                                             TextInputEditText primaryInput,
                                             TextInputLayout primaryInputLayout,
                                             TextInputEditText secondaryInput,
                                             TextInputLayout secondaryInputLayout,
                                             TextInputEditText tertiaryInput,
                                             TextInputLayout tertiaryInputLayout,
                                             TextInputEditText quaternaryInput,
                                             TextInputLayout quaternaryInputLayout,
                                             TextInputEditText fifthInput,
                                             TextInputLayout fifthInputLayout,
                                             TextInputEditText sixthInput,
                                             TextInputLayout sixthInputLayout,
                                             TextView firstLabel,
                                             TextView secondLabel,
                                             TextView titleText,
                                             TextInputEditText seventhInput,
                                             TextView errorText,
                                             TextInputLayout eighthInputLayout,
                                             TextView sixthLabel,
                                             ImageView logo,
                                             Button saveButton) {
        super(obj, root, variableCount);
        this.primaryInput = primaryInput;
        this.primaryInputLayout = primaryInputLayout;
        this.secondaryInput = secondaryInput;
        this.secondaryInputLayout = secondaryInputLayout;
        this.tertiaryInput = tertiaryInput;
        this.quaternaryInput = quaternaryInput;
        this.quaternaryInputLayout = quaternaryInputLayout;
        this.fifthInput = fifthInput;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInput = sixthInput;
        this.sixthInputLayout = sixthInputLayout;
        this.countryText = titleText;
        this.twoInput = seventhInput;
        this.errorText = errorText;
        this.eighthInputLayout = eighthInputLayout;
        this.submitBtn = saveButton;
    }
}
