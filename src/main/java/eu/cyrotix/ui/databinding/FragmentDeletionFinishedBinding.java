/*
 * Base holder for the deletion finished layout; of the image, title and button passed in, only the
 * close button is kept, so the third view argument must be that button.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeletionFinishedBinding extends ViewDataBinding {
    public final Button deletedAccountCloseBtn;

    public FragmentDeletionFinishedBinding(Object obj, View view, int i, ImageView imageView, TextView textView,
            Button button) {
        super(obj, view, i);
        this.deletedAccountCloseBtn = button;
    }
}
