/*
 * Abstract binding for the view_add_btn layout that holds the add ImageButton. inflate asks
 * DataBindingUtil to inflate that layout and returns the concrete binding class created for it.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewAddBtnBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final android.widget.ImageButton addBtn;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewAddBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton addBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
    }

    /**
     * The attachToRoot flag decides whether the inflated view is added to root right away.
     */
    public static ViewAddBtnBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_add_btn, root, attachToRoot);
    }
}
