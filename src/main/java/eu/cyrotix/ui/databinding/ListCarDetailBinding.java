/*
 * Abstract holder for the list_car_detail layout. It keeps final references to one text view and
 * one image view, set once by the constructor, and its inflate method lets DataBindingUtil build
 * the concrete binding for that layout.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListCarDetailBinding extends ViewDataBinding {
  // Marker constant, always 0.
  public static final int INIT_MARKER;

  public final TextView carDetailItem;

  public final ImageView carDetailItemImage;

  static {
    INIT_MARKER = 0;
  }

  public ListCarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carDetailItem, ImageView carDetailItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carDetailItem = carDetailItem;
    this.carDetailItemImage = carDetailItemImage;
  }

    /**
     * Hands root and attachToRoot to DataBindingUtil.inflate unchanged; the binding type comes
     * from the declared return type.
     */
    public static ListCarDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_car_detail, root, attachToRoot);
    }
}
