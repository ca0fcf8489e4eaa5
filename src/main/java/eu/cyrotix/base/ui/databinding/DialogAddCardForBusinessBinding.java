/*
 * Abstract binding for the dialog_add_card_for_business layout that keeps references to five of
 * its views. DialogAddCardForBusinessBindingImpl supplies them from the mapped view hierarchy.
 */
package eu.cyrotix.base.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddCardForBusinessBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final Button blueButton;
    public final ImageView closeButton;
    public final TextView businessDate;
    public final TextView businessLast4;
    public final Button whiteButton;
    
    /**
     * Takes thirteen arguments, but only five reach fields. No field keeps diaTitle,
     * businessLast4Label, businessValidityDate, paymentSafetyInfo or registerBusinessCard.
     * whiteButton is the seventh argument, after diaTitle, so callers must keep this exact order.
     */
    public DialogAddCardForBusinessBinding(Object bindingComponent, View root, int variableIndex, Button blueButton, ImageView closeButton, TextView diaTitle, Button whiteButton, TextView businessDate, TextView businessLast4, TextView businessLast4Label, TextView businessValidityDate,TextView paymentSafetyInfo, CardView registerBusinessCard) {
        super(bindingComponent, root, variableIndex);
        this.blueButton = blueButton;
        this.closeButton = closeButton;
        this.whiteButton = whiteButton;
        this.businessDate = businessDate;
        this.businessLast4 =businessLast4;
    }

    /**
     * Inflates the layout with no parent and without attaching it, so no container layout params
     * apply. DataBindingUtil resolves the binding through the registered mapper, which checks the
     * root tag.
     */
    public static DialogAddCardForBusinessBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.base.ui.R.layout.dialog_add_card_for_business, null, false);
    }
}
