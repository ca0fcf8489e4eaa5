/*
 * Holds the title, cost and barrier views of one offer rate row. inflate hands the caller's parent
 * and attach flag to DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOfferRateBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Typed as a plain View, so callers reach only View methods on the barrier without a cast.
     */
    public final View barrier;
    public final TextView offerRateCost;
    public final TextView offerRateTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewOfferRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View barrier, TextView offerRateCost, TextView offerRateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.offerRateCost = offerRateCost;
        this.offerRateTitle = offerRateTitle;
    }

    /**
     * The root's layout_ attributes are resolved against the given parent, whether or not
     * attachToRoot adds it.
     */
    public static ViewOfferRateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_offer_rate, root, attachToRoot);
    }
}
