/*
 * Abstract holder for the list_parked_car_image layout. It keeps a delete image and a car image as
 * final fields, with an inflate method through DataBindingUtil and a getter that returns the
 * delete image.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ListParkedCarImageBinding extends ViewDataBinding {
  // Marker constant, always 0.
  public static final int INIT_MARKER;

  /**
   * Filled from the listParkedCarDelete view id in the concrete binding.
   */
  public final ImageView parkedCarDelete;

  /**
   * Filled from the listParkedCarImage view id in the concrete binding.
   */
  public final ImageView parkedCarImage;

  static {
    INIT_MARKER = 0;
  }

  public ListParkedCarImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView parkedCarDelete, ImageView parkedCarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkedCarDelete = parkedCarDelete;
    this.parkedCarImage = parkedCarImage;
  }

    public static ListParkedCarImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_parked_car_image, root, attachToRoot);
    }

    // Views under their layout ids, as the screens read them.
    public ImageView getListParkedCarDelete() { return parkedCarDelete; }
}
