/*
 * Holds typed references to the vehicle opener views: open and close layouts, the close text, a
 * swipe label and the OpenerSlider. The Impl subclass passes the views in, inflate creates an
 * instance from the view_vehicle_opener layout, and two getters return the open and close layouts.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.rental.active.OpenerSlider;

public abstract class ViewVehicleOpenerBinding extends ViewDataBinding {
  /**
   * Zero because the layout declares no observable fields to watch.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final TextView swipeLeftLabel;

  public final LinearLayout closeLayout;

  public final TextView closeText;

  public final LinearLayout openLayout;

  public final OpenerSlider slider;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The parameter order must match the casts in ViewVehicleOpenerBindingImpl, since the views are
   * passed by position only.
   */
  public ViewVehicleOpenerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView swipeLeftLabel, LinearLayout closeLayout, TextView closeText, LinearLayout openLayout,
      ImageView slideLeftImage, ImageView slideRightImage, OpenerSlider slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLeftLabel = swipeLeftLabel;
    this.closeLayout = closeLayout;
    this.closeText = closeText;
    this.openLayout = openLayout;
    this.slider = slider;
  }

    public static ViewVehicleOpenerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_vehicle_opener, root, attachToRoot);
    }

    // Views under their layout ids, as the screens read them.
    public LinearLayout getVehicleOpenerCloseLayout() { return closeLayout; }

    public LinearLayout getVehicleOpenerOpenLayout() { return openLayout; }
}
