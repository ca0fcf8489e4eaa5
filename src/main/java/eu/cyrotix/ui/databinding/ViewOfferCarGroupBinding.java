/*
 * Holds the car icon and name views of one car-group row. inflate passes the caller's parent and
 * attach flag straight to DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOfferCarGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView carIcon;
    public final TextView name;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewOfferCarGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView carIcon, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carIcon = carIcon;
        this.name = name;
    }

    /**
     * Takes the parent and attachToRoot from the caller, so the root's layout_ attributes are
     * resolved against that parent even when it is not attached.
     */
    public static ViewOfferCarGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_offer_car_group, root, attachToRoot);
    }
}
