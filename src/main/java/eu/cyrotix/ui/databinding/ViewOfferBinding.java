/*
 * Holds the four views of the offer layout so callers can work with the abstract binding type;
 * inflate builds the concrete binding through DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewOfferBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout offerShowHideLayout;
    public final TextView offerShowHideText;
    public final ImageView offerShowHideTriangle;
    public final RecyclerView tariffRecycler;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passes localFieldCount to ViewDataBinding unchanged and stores each view under the field of
     * the same name.
     */
    public ViewOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout offerShowHideLayout, TextView offerShowHideText,
        ImageView offerShowHideTriangle, RecyclerView tariffRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerShowHideLayout = offerShowHideLayout;
        this.offerShowHideText = offerShowHideText;
        this.offerShowHideTriangle = offerShowHideTriangle;
        this.tariffRecycler = tariffRecycler;
    }

    /**
     * Inflates with no parent and without attaching. The caller must add the returned root to a
     * container, and LayoutInflater ignores the root's layout_ attributes when there is no parent.
     */
    public static ViewOfferBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_offer, null, false);
    }
}
