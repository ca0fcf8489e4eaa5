/*
 * Holds the card image, cost and label views of a summary charge row as public final fields,
 * assigned once by the constructor after ViewDataBinding has taken the component, root and local
 * field count.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SummaryChargeItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cardImage;
    @NonNull
    public final android.widget.TextView cost;
    @NonNull
    public final android.widget.TextView label;

    public SummaryChargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cardImage
        , android.widget.TextView cost
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.cost = cost;
        this.label = label;
    }

    public static final int layoutId = 0;
}
