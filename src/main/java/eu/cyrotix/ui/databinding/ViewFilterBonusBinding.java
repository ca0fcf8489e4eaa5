/*
 * Abstract binding for the bonus filter layout with an aureola image and two text views, value and
 * name. inflate uses DataBindingUtil to create the concrete binding for that layout.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewFilterBonusBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final android.widget.ImageView aureola;

    public final android.widget.TextView value;

    public final android.widget.TextView name;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters come in the order aureola, name, value, while the fields are declared value
     * before name. Callers must pass the views by parameter order.
     */
    public ViewFilterBonusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView aureola
        , android.widget.TextView name
        , android.widget.TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aureola = aureola;
        this.value = value;
        this.name = name;
    }

    public static ViewFilterBonusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_filter_bonus, root, attachToRoot);
    }
}
