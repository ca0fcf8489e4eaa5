/*
 * Abstract binding base for the payment registration screen. The constructor takes eleven views
 * but stores only six, three of them under other names: paymentLayout becomes
 * registerPaymentCardLayout, divider becomes registerPaymentDivider and optionsLayout becomes
 * registerPaymentPrepaidLayout. The header, both option details texts, firstOptionIcon and
 * firstOption are not kept, and mViewModel is not set here.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.registration.userdata.payment.RegisterPaymentViewModel;

public abstract class FragmentRegisterPaymentBinding extends ViewDataBinding {
    public final Button button;

    public final LinearLayout registerPaymentCardLayout;

    public final RadioButton firstRadioButton;

    public final View registerPaymentDivider;

    public final LinearLayout registerPaymentPrepaidLayout;

    public final RadioButton secondRadioButton;

    public RegisterPaymentViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots from
     * it.
     */
    public FragmentRegisterPaymentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button button, LinearLayout paymentLayout,
        RadioButton firstRadioButton, TextView header, View divider, TextView firstOptionDetails,
        ImageView firstOptionIcon, LinearLayout firstOption, LinearLayout optionsLayout,
        RadioButton secondRadioButton, TextView secondOptionDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.registerPaymentCardLayout = paymentLayout;
        this.firstRadioButton = firstRadioButton;
        this.registerPaymentDivider = divider;
        this.registerPaymentPrepaidLayout = optionsLayout;
        this.secondRadioButton = secondRadioButton;
    }
}
