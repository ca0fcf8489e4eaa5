/*
 * Holds the five views of the offer filters layout, including the hide line. inflate creates the
 * concrete binding with no parent, so the caller attaches the returned root.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewOfferFiltersBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final View offerHideLine;
    public final LinearLayout offerShowHideLayout;
    public final TextView offerShowHideText;
    public final ImageView offerShowHideTriangle;
    public final RecyclerView tariffRecycler;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the slot order in sViewsWithIds. Callers pass views by
     * parameter, not by slot: offerHideLine comes first here but sits in slot 4.
     */
    public ViewOfferFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View offerHideLine, LinearLayout offerShowHideLayout, TextView offerShowHideText,
        ImageView offerShowHideTriangle, RecyclerView tariffRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerHideLine = offerHideLine;
        this.offerShowHideLayout = offerShowHideLayout;
        this.offerShowHideText = offerShowHideText;
        this.offerShowHideTriangle = offerShowHideTriangle;
        this.tariffRecycler = tariffRecycler;
    }

    /**
     * With a null parent and attachToRoot false, LayoutInflater ignores the root's layout_
     * attributes until a container adds the view.
     */
    public static ViewOfferFiltersBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_offer_filters, null, false);
    }
}
