/*
 * Base holder for the account-deletion ending confirmation layout, keeping the view model field
 * and the two buttons that the implementation wires up.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.deletion.confirmation.ending.DeleteAccountEndingConfirmationViewModel;

public abstract class FragmentDeletionAccountEndingConfirmationBinding extends ViewDataBinding {
    public DeleteAccountEndingConfirmationViewModel mViewModel;
    public final Button deleteAccountConfirmationNextBtn;
    public final Button deleteAccountEndingConfirmationCancelButton;

    /**
     * Argument order must match the implementation's call: the first Button becomes
     * deleteAccountConfirmationNextBtn and the second deleteAccountEndingConfirmationCancelButton.
     */
    public FragmentDeletionAccountEndingConfirmationBinding(Object obj, View view, int i, ImageView imageView,
            Button button, TextView textView, Button button2, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.deleteAccountConfirmationNextBtn = button;
        this.deleteAccountEndingConfirmationCancelButton = button2;
    }
}
