/*
 * Holds the six views of a blocked-user dialog as final fields, filled once by the constructor;
 * there is no view-model field because the layout binds no data. Each argument is assigned to the
 * field of the same name, whatever its position in the parameter list.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogUserBlockedBinding extends ViewDataBinding {

    public DialogUserBlockedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addCardButton, android.widget.Button addFundsButton
        , android.widget.ImageView birdmanImage, android.widget.ImageView closeImage
        , android.widget.TextView contentText, android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardButton = addCardButton;
        this.addFundsButton = addFundsButton;
        this.birdmanImage = birdmanImage;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.contentText = contentText;
    }
    public final android.widget.Button addCardButton;
    public final android.widget.TextView contentText;
    public final android.widget.Button addFundsButton;
    public final android.widget.ImageView birdmanImage;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView closeImage;

}
