/*
 * Abstract binding for the metamodels group layout, holding a name TextView and a RecyclerView as
 * final fields assigned in the constructor; inflate builds it from view_filter_metamodels_group.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewFilterMetamodelsGroupBinding extends ViewDataBinding {
    public static final int NONE;
    public final TextView groupName;
    public final RecyclerView groupRecycler;

    static {
        NONE = 0;
    }

    public ViewFilterMetamodelsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView groupName
        , RecyclerView groupRecycler
    ) {
        // The local field count is passed through unchanged; the Impl subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupName = groupName;
        this.groupRecycler = groupRecycler;
    }

    public static ViewFilterMetamodelsGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_filter_metamodels_group, root, attachToRoot);
    }
}
