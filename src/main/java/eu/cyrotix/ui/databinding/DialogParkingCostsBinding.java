/*
 * Holds two buttons and a text view of a parking costs dialog layout, plus a BaseViewModel field
 * for the subclass. Extra getters under layout-id names return the same stored fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.core.BaseViewModel;

public abstract class DialogParkingCostsBinding extends ViewDataBinding {

    public final Button cancelButton;

    public final Button confirmButton;

    public final TextView title;

    public BaseViewModel mViewModel;

    public DialogParkingCostsBinding(Object obj, View view, int bindings, ImageView dialogParkingCostsImage, Button btnNegative, Button btnPositive, TextView dialogParkingCostsDesc, TextView dialogParkingCostsFrame, ImageView dialogParkingCostsImageClose) {
        super(obj, view, bindings);
        // cancelButton comes from the btnNegative argument, confirmButton from btnPositive and
        // title from dialogParkingCostsDesc.
        this.cancelButton = btnNegative;
        this.confirmButton = btnPositive;
        this.title = dialogParkingCostsDesc;

    }


    // Views under their layout ids, as the screens read them.
    public Button getParkingCostAcceptBtn() { return cancelButton; }

    public TextView getParkingCostContent() { return title; }
}
