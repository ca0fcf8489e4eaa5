package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the add-button layout. addBtn is the only view it exposes.
 */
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
}
