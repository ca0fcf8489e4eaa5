/*
 * Holds one bonus row's label, name, valid-to and value views as fields and inflates the
 * list_bonus layout through DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListBonusBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_VALUE;
    public final android.view.View labelView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView validToView;
    public final android.widget.TextView valueView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListBonusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View labelView
        , android.widget.TextView nameView
        , android.widget.TextView toUseView
        , android.widget.TextView validToView
        , android.widget.TextView valueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.nameView = nameView;
        this.validToView = validToView;
        this.valueView = valueView;
    }

    public static ListBonusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is returned
        // unattached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_bonus, root, attachToRoot);
    }
}
