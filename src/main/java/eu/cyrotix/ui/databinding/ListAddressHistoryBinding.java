/*
 * Holds the three views of one address history list row and inflates that row layout through
 * DataBindingUtil. getAddressView and getCityView return the address and city texts held in the
 * fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListAddressHistoryBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_VALUE;
    public final android.widget.TextView listHistoryAddressAddress;
    public final android.widget.TextView listHistoryAddressCity;
    public final android.widget.ImageView listHistoryAddressIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListAddressHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView listHistoryAddressAddress
        , android.widget.TextView listHistoryAddressCity
        , android.widget.ImageView listHistoryAddressIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listHistoryAddressAddress = listHistoryAddressAddress;
        this.listHistoryAddressCity = listHistoryAddressCity;
        this.listHistoryAddressIcon = listHistoryAddressIcon;
    }

    public static ListAddressHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is returned
        // unattached, as a RecyclerView adapter requires.
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_address_history, root, attachToRoot);
    }

    // The address and city texts under the names the adapter reads.
    public android.widget.TextView getAddressView() { return listHistoryAddressAddress; }

    public android.widget.TextView getCityView() { return listHistoryAddressCity; }
}
