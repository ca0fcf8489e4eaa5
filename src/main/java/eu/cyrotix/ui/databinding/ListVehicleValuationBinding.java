/*
 * Holds typed references to the views of the list_vehicle_valuation layout and inflates that
 * layout through the data binding library. The constructor passes the component, root and local
 * field count to ViewDataBinding, then keeps the offer views and the valuation group in public
 * final fields. inflate() lets DataBindingUtil create the concrete binding for the layout.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ListVehicleValuationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each field is assigned once, in the constructor, after the base class has been built, and
     * never changes.
     */
    @NonNull
    public final android.widget.TextView listVehicleOfferCost;
    @NonNull
    public final android.widget.TextView listVehicleOfferDistance;
    @NonNull
    public final android.widget.ImageView listVehicleOfferImage;
    @NonNull
    public final android.widget.ImageView listVehicleOfferLeft;
    @NonNull
    public final android.widget.ImageView listVehicleOfferRight;
    @NonNull
    public final android.widget.TextView listVehicleOfferVehicleName;
    @NonNull
    public final androidx.constraintlayout.widget.Group valuationInfoGroup;

    public ListVehicleValuationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View barrier
        , android.widget.TextView estimatedCostLabel
        , android.widget.TextView listVehicleOfferCost
        , android.widget.TextView listVehicleOfferDistance
        , android.widget.TextView listVehicleOfferFuelInfo
        , android.widget.ImageView listVehicleOfferImage
        , android.widget.ImageView listVehicleOfferLeft
        , android.widget.ImageView listVehicleOfferRight
        , android.widget.TextView listVehicleOfferVehicleName
        , androidx.constraintlayout.widget.Group valuationInfoGroup
    ) {
        // _localFieldCount is the number of observable fields the base class tracks;
        // ListVehicleValuationBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.listVehicleOfferCost = listVehicleOfferCost;
        this.listVehicleOfferDistance = listVehicleOfferDistance;
        this.listVehicleOfferImage = listVehicleOfferImage;
        this.listVehicleOfferLeft = listVehicleOfferLeft;
        this.listVehicleOfferRight = listVehicleOfferRight;
        this.listVehicleOfferVehicleName = listVehicleOfferVehicleName;
        this.valuationInfoGroup = valuationInfoGroup;
    }

    public static final int layoutId = 0;

    /**
     * With attachToRoot false the inflated view is returned unattached, and root, when not null,
     * only supplies its layout parameters; with true the view is added to root.
     */
    public static ListVehicleValuationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_vehicle_valuation, root, attachToRoot);
    }
}
