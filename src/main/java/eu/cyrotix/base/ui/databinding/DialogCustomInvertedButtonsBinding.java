/*
 * Abstract binding for dialog_custom_inverted_buttons, with the same six view fields as
 * DialogCustomBinding. The Impl decides which layout ids feed blueButton and whiteButton.
 */
package eu.cyrotix.base.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCustomInvertedButtonsBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final Button blueButton;
    public final ImageView closeButton;
    public final TextView contentText;
    public final ImageView imageView;
    public final TextView titleText;
    public final Button whiteButton;
    
    /**
     * Each field is assigned from the parameter of the same name, and the subclass supplies its
     * slots in this alphabetical order.
     */
    public DialogCustomInvertedButtonsBinding(Object bindingComponent, View root, int variableIndex, Button blueButton, ImageView closeButton, TextView contentText, ImageView imageView, TextView titleText, Button whiteButton) {
        super(bindingComponent, root, variableIndex);
        this.blueButton = blueButton;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.imageView = imageView;
        this.titleText = titleText;
        this.whiteButton = whiteButton;
    }

    /**
     * Inflates the layout detached from any parent. DataBindingUtil routes it through the
     * registered mapper, which checks the "layout/dialog_custom_inverted_buttons_0" tag and builds
     * the Impl.
     */
    public static DialogCustomInvertedButtonsBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.base.ui.R.layout.dialog_custom_inverted_buttons, null, false);
    }
}
