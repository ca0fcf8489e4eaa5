/*
 * Abstract binding for an email confirmation layout typed to RegisterEmailConfirmationViewModel,
 * keeping four of the six views passed in as fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.shared.PinView;
import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationViewModel;

public abstract class FragmentRegisterEmailConfirmationBinding extends ViewDataBinding {
    public RegisterEmailConfirmationViewModel mViewModel;
    public final TextView titleText;
    public final TextView descriptionText;
    public final PinView pinView;
    public final Button confirmButton;

    /**
     * Fields take other names than their parameters: titleText holds emailConfirmationContent,
     * descriptionText holds sentDescription, pinView holds setupPin and confirmButton holds
     * continueButton. resendLabel and emailConfirmationTitle are not kept.
     */
    public FragmentRegisterEmailConfirmationBinding(Object bindingComponent, View root_, int localFieldCount
    ,TextView emailConfirmationContent, TextView resendLabel, TextView sentDescription, PinView setupPin, Button continueButton, TextView emailConfirmationTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = emailConfirmationContent;
        this.descriptionText = sentDescription;
        this.pinView = setupPin;
        this.confirmButton = continueButton;
    }
}
