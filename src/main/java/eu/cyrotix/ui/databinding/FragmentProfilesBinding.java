/*
 * Binding base for a profile form with name, surname, email, phone, address, city, postal, zip,
 * country, state, company, vat, note and website fields, each kept as an input and, for most, its
 * TextInputLayout, plus back and save buttons and an error label. The constructor receives 44
 * views and stores 33 of them; the avatar image, the info icon and most field labels are not kept.
 * Three accessors return stored views under other names, so callers reach the same view through
 * either the field or the accessor.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.profile.ProfilesViewModel;

public abstract class FragmentProfilesBinding extends ViewDataBinding {
    public final Button backButton;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final TextInputEditText surnameInput;

    public final TextInputLayout surnameLayout;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText phoneInput;

    public final TextInputLayout phoneLayout;

    public final TextInputEditText addressInput;

    public final TextInputLayout addressLayout;

    public final TextInputEditText cityInput;

    public final TextInputLayout cityLayout;

    /**
     * postalInput has no layout field beside it; getRegisterZipCode returns it.
     */
    public final TextInputEditText postalInput;

    /**
     * A TextView, not an input, even though it sits beside titleLayout;
     * getBusinessProfileTaxNumberErrorInfo returns this view.
     */
    public final TextView titleLabel;

    public final TextInputLayout titleLayout;

    public final TextView errorLabel;

    public final TextInputEditText zipInput;

    public final TextInputLayout zipLayout;

    /**
     * The only field label stored; the other labels passed to the constructor are not kept.
     */
    public final TextView zipLabel;

    public final TextInputEditText countryInput;

    public final TextInputLayout countryLayout;

    public final TextInputEditText stateInput;

    public final TextInputLayout stateLayout;

    public final TextInputEditText companyInput;

    public final TextInputLayout companyLayout;

    public final TextInputEditText vatInput;

    public final TextInputLayout vatLayout;

    public final TextInputEditText noteInput;

    public final TextInputLayout noteLayout;

    public final TextInputEditText websiteInput;

    public final TextInputLayout websiteLayout;

    public final Button saveButton;

    public ProfilesViewModel mViewModel;

    /**
     * Assigns fields in parameter order, skipping the avatar image, the info icon and the name,
     * surname, email, phone, address, city, postal, vat and country labels.
     */
    public FragmentProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backButton
        , ImageView avatarImage
        , TextInputEditText nameInput
        , TextInputLayout nameLayout
        , TextInputEditText surnameInput
        , TextInputLayout surnameLayout
        , TextInputEditText emailInput
        , TextInputLayout emailLayout
        , TextInputEditText phoneInput
        , TextInputLayout phoneLayout
        , TextInputEditText addressInput
        , TextInputLayout addressLayout
        , TextInputEditText cityInput
        , TextInputLayout cityLayout
        , TextInputEditText postalInput
        , TextView titleLabel
        , TextInputLayout titleLayout
        , TextView nameLabel
        , TextView surnameLabel
        , TextView errorLabel
        , TextView emailLabel
        , TextView phoneLabel
        , TextView addressLabel
        , ImageView infoIcon
        , TextInputEditText zipInput
        , TextInputLayout zipLayout
        , TextView cityLabel
        , TextView postalLabel
        , TextView zipLabel
        , TextView vatLabel
        , TextView countryLabel
        , TextInputEditText countryInput
        , TextInputLayout countryLayout
        , TextInputEditText stateInput
        , TextInputLayout stateLayout
        , TextInputEditText companyInput
        , TextInputLayout companyLayout
        , TextInputEditText vatInput
        , TextInputLayout vatLayout
        , TextInputEditText noteInput
        , TextInputLayout noteLayout
        , TextInputEditText websiteInput
        , TextInputLayout websiteLayout
        , Button saveButton
    ) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.surnameInput = surnameInput;
        this.surnameLayout = surnameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.postalInput = postalInput;
        this.titleLabel = titleLabel;
        this.titleLayout = titleLayout;
        this.errorLabel = errorLabel;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.zipLabel = zipLabel;
        this.countryInput = countryInput;
        this.countryLayout = countryLayout;
        this.stateInput = stateInput;
        this.stateLayout = stateLayout;
        this.companyInput = companyInput;
        this.companyLayout = companyLayout;
        this.vatInput = vatInput;
        this.vatLayout = vatLayout;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.websiteInput = websiteInput;
        this.websiteLayout = websiteLayout;
        this.saveButton = saveButton;
    }

    // The tax-number error text under its layout id.
    public TextView getBusinessProfileTaxNumberErrorInfo() { return titleLabel; }

    // The private and the company postal-code inputs under the names the screen reads.
    public TextInputEditText getRegisterZipCode() { return postalInput; }

    /**
     * Returns zipInput, the input paired with zipLayout and zipLabel, not postalInput.
     */
    public TextInputEditText getBusinessProfileCompanyZipCode() { return zipInput; }
}
