/*
 * Abstract base for the payment cards screen binding, holding the view model reference and the
 * views its subclass writes to or listens on.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsViewModel;

public abstract class FragmentRegisterPaymentCardsBinding extends ViewDataBinding {

    /**
     * Assigned through the subclass's setVariable, which then schedules a rebind; it is null until
     * then.
     */
    public RegisterPaymentCardsViewModel mViewModel;

    public FragmentRegisterPaymentCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addBusinessCardLabel, TextView addCardTitle, TextView businessCardTitle, Button continueButton
        , TextView businessCardValidity, TextView businessCardNumber, TextView paymentCardsBusinessLast4Label
        , TextView paymentCardsBusinessValidityDate, TextView personalCardValidity, TextView personalCardNumber
        , TextView paymentCardsPrivateLast4Label, TextView paymentCardsPrivateValidityDate, TextView paymentSafetyInfo
        , TextView personalCardTitle, ConstraintLayout registerBusinessCard, TextView registerCardContent
        , TextView registerCardTitle, ConstraintLayout registerPersonalCard) {
        // The local field count tells the base class how many LiveData slots to track; the
        // subclass passes eight.
        super(_bindingComponent, _root, _localFieldCount);
        // Of the eighteen views passed in, only the continue button and the four card number and
        // validity texts are kept as fields.
        this.continueButton = continueButton;
        this.businessCardValidity = businessCardValidity;
        this.businessCardNumber = businessCardNumber;
        this.personalCardValidity = personalCardValidity;
        this.personalCardNumber = personalCardNumber;
    }

    public final Button continueButton;
    public final TextView businessCardValidity;
    public final TextView businessCardNumber;
    public final TextView personalCardValidity;
    public final TextView personalCardNumber;
}
