/*
 * Abstract binding for the group type item layout, holding an ImageView, the root ConstraintLayout
 * and a name TextView as final fields set once in the constructor. NONE is a static constant
 * assigned 0 in the static block.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFilterGroupTypeItemBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageView groupImage;
    public final ConstraintLayout rootLayout;
    public final TextView groupName;

    static {
        NONE = 0;
    }

    public ViewFilterGroupTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView groupImage
        , ConstraintLayout rootLayout
        , TextView groupName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupImage = groupImage;
        this.rootLayout = rootLayout;
        this.groupName = groupName;
    }

    /**
     * Inflates view_filter_group_type_item through DataBindingUtil, which creates the binding for
     * the inflated views and returns it.
     */
    public static ViewFilterGroupTypeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_filter_group_type_item, root, attachToRoot);
    }
}
