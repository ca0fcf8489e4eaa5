/*
 * Abstract binding for a finish-style custom dialog. It holds six views plus the root
 * ConstraintLayout, exposed as rootLayout.
 */
package eu.cyrotix.base.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFinishCustomBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final Button blueButton;
    public final ImageView closeButton;
    public final TextView contentText;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final Button whiteButton;
    
    /**
     * rootLayout is the fifth parameter, and the Impl passes root slot 0 for it, so it is the same
     * object as the binding's root view.
     */
    public DialogFinishCustomBinding(Object bindingComponent, View root, int variableIndex, Button blueButton, ImageView closeButton, TextView contentText, ImageView imageView, ConstraintLayout rootLayout, TextView titleText, Button whiteButton) {
        super(bindingComponent, root, variableIndex);
        this.blueButton = blueButton;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.whiteButton = whiteButton;
    }
}
