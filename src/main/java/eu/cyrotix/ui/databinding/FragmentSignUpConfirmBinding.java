/*
 * Declares the sign-up confirmation binding as an abstract ViewDataBinding. It keeps final
 * references to the heading text, resend button, hint text and PinView that the constructor
 * receives, and forwards the binding component, root view and observed-field count.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.shared.PinView;
import eu.cyrotix.ui.confirmation.SignUpConfirmViewModel;

public abstract class FragmentSignUpConfirmBinding extends ViewDataBinding {

    /**
     * Mutable, and left null by the constructor; nothing in this class assigns it.
     */
    public SignUpConfirmViewModel mViewModel;
    public final TextView headingText;
    public final Button resendButton;
    public final TextView hintText;
    public final PinView pinView;
    public FragmentSignUpConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView descriptionText, TextView headingText, Button resendButton, TextView hintText, PinView pinView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingText = headingText;
        this.resendButton = resendButton;
        this.hintText = hintText;
        this.pinView = pinView;
    }
}
