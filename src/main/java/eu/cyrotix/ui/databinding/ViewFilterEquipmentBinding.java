/*
 * Abstract binding base for the filter-equipment layout. Its constructor passes only the
 * component, root view and local field count on to ViewDataBinding.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewFilterEquipmentBinding extends ViewDataBinding {

    public ViewFilterEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
