/*
 * Abstract binding for the car filter layout that exposes the root ConstraintLayout as container,
 * a group image and a group name. inflate delegates to DataBindingUtil for the concrete binding of
 * that layout.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewFilterCarBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final android.widget.ImageView groupImage;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.widget.TextView groupName;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewFilterCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView groupImage
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView groupName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupImage = groupImage;
        this.container = container;
        this.groupName = groupName;
    }

    /**
     * Whether the new tree is attached to root right away depends on attachToRoot.
     */
    public static ViewFilterCarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_filter_car, root, attachToRoot);
    }
}
