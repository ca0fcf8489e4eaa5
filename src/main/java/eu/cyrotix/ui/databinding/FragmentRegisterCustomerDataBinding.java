/*
 * Abstract binding for a registration form of text inputs, input layouts, a checkbox, text views
 * and a submit button, typed to RegisterCustomerDataViewModel. The constructor keeps only some of
 * the views passed in as fields. Field names do not follow parameter names, so a field's view must
 * be traced through the assignments below. The view model sits behind a plain getter and setter.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataViewModel;

public abstract class FragmentRegisterCustomerDataBinding extends ViewDataBinding {
    public final TextInputEditText firstInput;
    public final TextInputLayout firstLayout;
    public final TextInputEditText secondInput;
    public final Button submitButton;
    public final TextInputEditText thirdInput;
    public final TextInputEditText fourthInput;
    public final TextView headerText;
    public final TextInputEditText fifthInput;
    public final TextInputEditText sixthInput;
    public final TextInputLayout seventhLayout;
    public final TextInputEditText eighthInput;
    public final TextInputLayout ninthLayout;
    public final TextInputEditText tenthInput;
    public final TextInputLayout eleventhLayout;
    public final TextInputEditText twelfthInput;
    public final TextInputLayout thirteenthLayout;
    public final TextInputEditText fourteenthInput;
    public final TextInputLayout fifteenthLayout;
    public final CheckBox termsCheckBox;
    public final TextInputEditText sixteenthInput;
    public final TextView footerText;
    public final TextInputEditText seventeenthInput;
    public final TextInputEditText eighteenthInput;
    public final TextView noteText;
    public final TextInputLayout nineteenthLayout;
    public final TextInputEditText twentiethInput;
    public final View add;
    public final TextView divider5;
    /**
     * Read and written through the getter and setter below; nothing in this class marks bindings
     * dirty when it changes.
     */
    public RegisterCustomerDataViewModel mViewModel;

    public RegisterCustomerDataViewModel getViewModel() { return mViewModel; }

    /**
     * Only assigns the field: it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(RegisterCustomerDataViewModel viewModel) { mViewModel = viewModel; }

    /**
     * Several parameters are not kept as fields, among them additionalLayout, thirdStepsContainer,
     * descriptionHeader and privacyinfotwentysecond.
     */
    public FragmentRegisterCustomerDataBinding(Object bindingComponent, View root_, int localFieldCount
    ,TextInputEditText firstInput, TextInputLayout firstLayout, View birmanHintEighth, TextInputEditText secondInput, TextInputLayout additionalLayout, Button submitButton, TextInputEditText thirdInput, TextInputLayout eleventh_layout, TextInputEditText tenthInput, TextInputLayout third_layout, TextView headerText, FrameLayout thirdStepsContainer, TextView mainDescription, TextView nestedContainer, TextInputEditText eleventhInput, TextInputLayout twentieth_layout, TextInputEditText fifteenthInput, TextInputLayout fourth_layout, TextInputEditText twentiethInput, TextInputLayout eighth_layout, TextInputEditText fifthInput, TextInputLayout ninth_layout, TextInputEditText seventhInput, TextInputLayout thirteenthLayout, TextInputEditText nineteenthInput, TextInputLayout fourteenth_layout, CheckBox termsCheckBox, TextInputEditText btnsticky, TextInputLayout disclosurecontainer, TextView descriptionHeader, TextView first, FrameLayout twentyfirst, TextView eighteenth, TextView nineth, TextInputEditText first_name_input, TextInputLayout fifth_layout, TextInputEditText seventeenthInput, TextView fourth, TextInputLayout twelvthLayout, ScrollView privacyinfotwentysecond, TextInputEditText last_name_input, TextInputLayout second_layout) {
        super(bindingComponent, root_, localFieldCount);
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
        this.thirdInput = thirdInput;
        // From here the field numbers differ from the argument names: fourthInput holds
        // tenthInput, fifthInput holds eleventhInput, and sixthInput holds fifteenthInput.
        this.fourthInput = tenthInput;
        this.headerText = headerText;
        this.fifthInput = eleventhInput;
        this.sixthInput = fifteenthInput;
        this.seventhLayout = fourth_layout;
        this.eighthInput = twentiethInput;
        this.ninthLayout = eighth_layout;
        this.tenthInput = fifthInput;
        this.eleventhLayout = ninth_layout;
        // twelfthInput holds the argument named seventhInput, and fourteenthInput below holds
        // nineteenthInput.
        this.twelfthInput = seventhInput;
        this.thirteenthLayout = thirteenthLayout;
        this.fourteenthInput = nineteenthInput;
        this.fifteenthLayout = fourteenth_layout;
        this.termsCheckBox = termsCheckBox;
        // sixteenthInput holds btnsticky, and footerText holds the text view passed as first.
        this.sixteenthInput = btnsticky;
        this.footerText = first;
        this.seventeenthInput = first_name_input;
        // eighteenthInput holds the argument seventeenthInput, while the field seventeenthInput
        // holds first_name_input.
        this.eighteenthInput = seventeenthInput;
        this.noteText = fourth;
        this.nineteenthLayout = twelvthLayout;
        // twentiethInput holds last_name_input, and getZipCodeEditTextInput returns this field.
        this.twentiethInput = last_name_input;
        // add is typed as a plain View and holds birmanHintEighth; divider5 holds the text view
        // mainDescription.
        this.add = birmanHintEighth;
        this.divider5 = mainDescription;
    }

    // The inputs under the layout ids the fragment reads.
    public TextInputEditText getZipCodeEditTextInput() { return twentiethInput; }

    /**
     * Returns firstInput, the first input passed to the constructor.
     */
    public TextInputEditText getCompanyZipCodeEditTextInput() { return firstInput; }

    /**
     * Returns noteText, which holds the text view passed as fourth.
     */
    public TextView getRegisterTaxNumberErrorInfo() { return noteText; }
}
