/*
 * Base holder for the deletion confirmation layout that keeps only its continue button, passed in
 * as the sole view argument.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeletionConfirmationBinding extends ViewDataBinding {
    public final Button deleteAccountConfirmationNextBtn;

    public FragmentDeletionConfirmationBinding(Object obj, View view, int i, Button button) {
        super(obj, view, i);
        this.deleteAccountConfirmationNextBtn = button;
    }
}
