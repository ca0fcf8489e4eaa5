/*
 * Base binding for the zones-for-vehicle layout; it passes the binding component, root and
 * observed field count to ViewDataBinding and exposes no view fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentZonesForVehicleBinding extends ViewDataBinding {
    public FragmentZonesForVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
