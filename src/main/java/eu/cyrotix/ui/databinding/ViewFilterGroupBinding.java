/*
 * Abstract base for a group layout binding; the constructor accepts a TextView and a View, keeps
 * neither, and passes only the component, root and field count upward.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewFilterGroupBinding extends ViewDataBinding {

    public ViewFilterGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView groupName
        , View groupSelectedOutline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
