/*
 * Base holder for the email confirmation step of account deletion, keeping its view model, the
 * code button text view and the pin entry view.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.shared.PinView;
import eu.cyrotix.ui.deletion.email_confirm.DeleteAccountEmailConfirmationViewModel;

public abstract class FragmentDeletionEmailConfirmationBinding extends ViewDataBinding {
    public DeleteAccountEmailConfirmationViewModel mViewModel;
    public final TextView deleteAccountCodeBtn;
    public final PinView pinCode;

    /**
     * Order matters: the first TextView becomes deleteAccountCodeBtn and the PinView becomes
     * pinCode.
     */
    public FragmentDeletionEmailConfirmationBinding(Object obj, View view, int i, TextView textView, TextView textView2,
            PinView pinView) {
        super(obj, view, i);
        this.deleteAccountCodeBtn = textView;
        this.pinCode = pinView;
    }
}
