/*
 * Abstract binding for the filter additional-params layout that exposes its root ConstraintLayout
 * as container, plus an image and a name view. inflate hands the work to DataBindingUtil, which
 * builds the concrete binding registered for that layout.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewFilterAdditionalParamsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final android.widget.ImageView image;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.widget.TextView name;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewFilterAdditionalParamsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.name = name;
    }

    /**
     * attachToRoot controls whether the inflated tree is added to root at once.
     */
    public static ViewFilterAdditionalParamsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_filter_additional_params, root, attachToRoot);
    }
}
