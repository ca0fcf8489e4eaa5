/*
 * Holds the six views of one payment type row and exposes four of them again through getters under
 * other names. inflate passes the caller's parent and attach flag to DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPaymentTypeItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView icon;
    public final ConstraintLayout itemLayout;
    public final RadioButton radioButton;
    public final View divider;
    public final TextView title;
    public final TextView subtitle;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order (radioButton, icon, itemLayout, divider, title, subtitle) differs from
     * the field order, so callers must pass views in this order.
     */
    public ViewPaymentTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton radioButton, ImageView icon, ConstraintLayout itemLayout, View divider,
        TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.icon = icon;
        this.itemLayout = itemLayout;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static ViewPaymentTypeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_payment_type_item, root, attachToRoot);
    }

    // Views under their layout ids, as the screens read them.
    public RadioButton getButton() { return radioButton; }

    /**
     * Returns the icon view.
     */
    public ImageView getImage() { return icon; }

    /**
     * Returns the divider view.
     */
    public View getProfileSelectedDivider() { return divider; }

    /**
     * Returns the subtitle view, not the title view.
     */
    public TextView getType() { return subtitle; }
}
