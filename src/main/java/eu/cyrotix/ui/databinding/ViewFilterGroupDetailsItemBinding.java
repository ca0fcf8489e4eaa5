/*
 * Abstract binding for the group details item layout, exposing its title, a selection TextView,
 * the root ConstraintLayout, a FiltersOfferView and a RecyclerView as final fields. The
 * constructor stores each view it is given, and inflate creates the binding by inflating
 * view_filter_group_details_item through DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.offer.FiltersOfferView;

public abstract class ViewFilterGroupDetailsItemBinding extends ViewDataBinding {
    public static final int NONE;
    public final TextView changeSelection;
    public final ConstraintLayout rootLayout;
    public final FiltersOfferView offerView;
    public final TextView title;
    public final RecyclerView vehiclesGroupList;

    static {
        NONE = 0;
    }

    public ViewFilterGroupDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView changeSelection
        , ConstraintLayout rootLayout
        , FiltersOfferView offerView
        , TextView title
        , RecyclerView vehiclesGroupList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeSelection = changeSelection;
        this.rootLayout = rootLayout;
        this.offerView = offerView;
        this.title = title;
        this.vehiclesGroupList = vehiclesGroupList;
    }

    /**
     * Returns the binding for the inflated layout; with attachToRoot true the new views are added
     * to root, otherwise root only supplies layout parameters.
     */
    public static ViewFilterGroupDetailsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_filter_group_details_item, root, attachToRoot);
    }
}
