/*
 * Declares the vehicle filter screen binding. It keeps the three RecyclerViews, the divider, the
 * apply button, the title and status texts, and the FilterVehiclesViewModel variable used by the
 * implementation.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.filter.FilterVehiclesViewModel;

public abstract class FragmentFilterVehiclesBinding extends ViewDataBinding {

    public final View divider;
    public final RecyclerView additionalParametersList;
    public final Button applyButton;
    public final RecyclerView groupDetailsList;
    public final TextView titleText;
    public final RecyclerView vehicleGroupsList;
    public final TextView statusText;
    public FilterVehiclesViewModel mViewModel;

    /**
     * Receives eight views and keeps seven; the loader image is passed to this constructor but not
     * stored.
     */
    public FragmentFilterVehiclesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , RecyclerView additionalParametersList
        , Button applyButton
        , RecyclerView groupDetailsList
        , TextView titleText
        , RecyclerView vehicleGroupsList
        , TextView statusText
        , ImageView loader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.additionalParametersList = additionalParametersList;
        this.applyButton = applyButton;
        this.groupDetailsList = groupDetailsList;
        this.titleText = titleText;
        this.vehicleGroupsList = vehicleGroupsList;
        this.statusText = statusText;
    }

}
