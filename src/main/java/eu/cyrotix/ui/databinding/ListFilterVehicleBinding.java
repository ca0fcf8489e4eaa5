/*
 * Abstract holder for the list_filter_vehicle layout. It keeps its image view and name text view
 * as final fields set once in the constructor, with an inflate method that lets DataBindingUtil
 * build the concrete binding.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListFilterVehicleBinding extends ViewDataBinding {
  // Marker constant, always 0.
  public static final int INIT_MARKER;

  public final ImageView listFilterVehicleImage;

  public final TextView listFilterVehicleName;

  static {
    INIT_MARKER = 0;
  }

  public ListFilterVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView listFilterVehicleImage, TextView listFilterVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listFilterVehicleImage = listFilterVehicleImage;
    this.listFilterVehicleName = listFilterVehicleName;
  }

    /**
     * Passes the list_filter_vehicle layout id, so the result is bound to that layout's views.
     */
    public static ListFilterVehicleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_filter_vehicle, root, attachToRoot);
    }
}
