/*
 * Holds the close icon and two text views of a coupon dialog layout, and offers inflate() to
 * create the binding without a parent. The getters return the same stored fields, so callers can
 * use either the getter or the field.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCouponReceivedBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ImageView closeButton;

    public final TextView title;

    public final TextView refersToText;

    public DialogCouponReceivedBinding(Object obj, View view, int bindings, ImageView birdmanImage, TextView title, ImageView closeButton, TextView dialogCouponReceived, TextView dialogCouponRefersTo) {
        super(obj, view, bindings);
        this.closeButton = closeButton;
        // title is filled from the dialogCouponReceived argument and refersToText from
        // dialogCouponRefersTo.
        this.title = dialogCouponReceived;
        this.refersToText = dialogCouponRefersTo;
    }

    public static DialogCouponReceivedBinding inflate(android.view.LayoutInflater inflater) {
        // Passes a null parent and false for attach, so the caller has to add the returned root to
        // a view hierarchy itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.dialog_coupon_received, null, false);
    }

    // The views under their layout ids.
    public TextView getDialogCouponReceived() { return title; }

    public TextView getDialogCouponRefersTo() { return refersToText; }

    public ImageView getDialogCouponClose() { return closeButton; }
}
