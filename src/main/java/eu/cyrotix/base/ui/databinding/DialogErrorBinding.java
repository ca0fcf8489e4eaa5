/*
 * Abstract binding for dialog_error that keeps seven views, among them a TextView named as the
 * call-center action and a retry Button. DialogErrorBindingImpl supplies them from the mapped
 * hierarchy.
 */
package eu.cyrotix.base.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogErrorBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final TextView callCenterButton;
    public final ImageView closeButton;
    public final TextView contentText;
    public final TextView fullErrorText;
    public final ImageView imageView;
    public final Button retryButton;
    public final TextView titleText;
    
    /**
     * The parameter order must match the casts in DialogErrorBindingImpl, which takes
     * callCenterButton from slot 1 and titleText from slot 4.
     */
    public DialogErrorBinding(Object bindingComponent, View root, int variableIndex, TextView callCenterButton, ImageView closeButton, TextView contentText, TextView fullErrorText, ImageView imageView, Button retryButton, TextView titleText) {
        super(bindingComponent, root, variableIndex);
        this.callCenterButton = callCenterButton;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.fullErrorText = fullErrorText;
        this.imageView = imageView;
        this.retryButton = retryButton;
        this.titleText = titleText;
    }

    /**
     * Inflates dialog_error detached from any parent. The mapper checks its
     * "layout/dialog_error_0" tag and builds DialogErrorBindingImpl.
     */
    public static DialogErrorBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.base.ui.R.layout.dialog_error, null, false);
    }
}
