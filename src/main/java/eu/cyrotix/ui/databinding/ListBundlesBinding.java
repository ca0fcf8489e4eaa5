/*
 * Holds one bundle row's buy button, car image and four text views as fields, inflates the
 * list_bundles layout, and offers getters under the layout id names for the buy button, expiry
 * date and price.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListBundlesBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_VALUE;
    public final android.widget.Button buyButton;
    public final android.widget.ImageView carImage;
    public final android.widget.TextView distancePriceView;
    public final android.widget.TextView expireDateView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListBundlesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buyButton
        , android.widget.ImageView carImage
        , android.widget.TextView distancePriceView
        , android.view.View divider
        , android.widget.TextView expireDateView
        , android.widget.TextView priceView
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.carImage = carImage;
        this.distancePriceView = distancePriceView;
        this.expireDateView = expireDateView;
        this.priceView = priceView;
        this.titleView = titleView;
    }

    public static ListBundlesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is returned
        // unattached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_bundles, root, attachToRoot);
    }

    // Views under their layout ids, as the screens read them.
    public android.widget.Button getListBundleBuy() { return buyButton; }

    /**
     * Returns the same TextView as expireDateView.
     */
    public android.widget.TextView getListBundleExpireDate() { return expireDateView; }

    /**
     * Returns the same TextView as priceView.
     */
    public android.widget.TextView getListBundlePrice() { return priceView; }
}
