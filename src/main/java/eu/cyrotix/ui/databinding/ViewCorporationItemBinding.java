/*
 * Abstract binding for a corporation list item whose only view is a RadioButton, passed in by the
 * concrete binding and kept in a public final field.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewCorporationItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final android.widget.RadioButton radioButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewCorporationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
}
