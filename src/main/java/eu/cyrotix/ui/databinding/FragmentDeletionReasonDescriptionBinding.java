/*
 * Base holder for the deletion reason description layout, keeping the view model, the continue
 * button, the text input and the reason text view.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.deletion.reason.description.DeleteReasonDescriptionViewModel;

public abstract class FragmentDeletionReasonDescriptionBinding extends ViewDataBinding {
    public DeleteReasonDescriptionViewModel mViewModel;
    public final Button deleteAccountReasonDescriptionContinueBtn;
    public final TextInputEditText deleteAccountReasonDescriptionInput;
    public final TextView deleteAccountReasonDescriptionReason;

    /**
     * Argument order: the Button becomes the continue button, the TextInputEditText the input and
     * the second TextView the reason label; the first and third TextViews and the TextInputLayout
     * are not kept.
     */
    public FragmentDeletionReasonDescriptionBinding(Object obj, View view, int i, TextView textView, Button button,
            TextInputEditText textInputEditText, TextView textView2, TextInputLayout textInputLayout,
            TextView textView3) {
        super(obj, view, i);
        this.deleteAccountReasonDescriptionContinueBtn = button;
        this.deleteAccountReasonDescriptionInput = textInputEditText;
        this.deleteAccountReasonDescriptionReason = textView2;
    }
}
