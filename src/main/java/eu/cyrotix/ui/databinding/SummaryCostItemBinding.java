/*
 * Holds the cost, description, divider and label views of a summary cost row as public final
 * fields. The constructor first lets ViewDataBinding take the component, root and local field
 * count, then assigns each view once.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SummaryCostItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView cost;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView label;

    public SummaryCostItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cost
        , android.widget.TextView description
        , android.view.View divider
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cost = cost;
        this.description = description;
        this.divider = divider;
        this.label = label;
    }

    public static final int layoutId = 0;
}
