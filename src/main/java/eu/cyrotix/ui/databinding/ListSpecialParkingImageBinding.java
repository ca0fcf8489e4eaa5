/*
 * Abstract binding for a layout holding a single ImageView, kept in a final field. inflate builds
 * list_special_parking_image through DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ListSpecialParkingImageBinding extends ViewDataBinding {
  /**
   * No observable fields, matching the 0 the subclass passes.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView image;

  public ListSpecialParkingImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

    /**
     * With attachToRoot false, root only provides layout parameters.
     */
    public static ListSpecialParkingImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_special_parking_image, root, attachToRoot);
    }
}
