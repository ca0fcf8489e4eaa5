/*
 * Holds the call center text of an error dialog layout for the Impl subclass to bind; the other
 * views are passed in, but only this one is kept as a field.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogErrorBinding extends ViewDataBinding {

    public final TextView callCenterLabel;

    public DialogErrorBinding(Object obj, View view, int bindings, TextView callCenter, ImageView dialogCloseBtn, TextView dialogContent, TextView dialogFullError, ImageView errorImage, Button retryButton, TextView title) {
        super(obj, view, bindings);
        this.callCenterLabel = callCenter;
    }
}
