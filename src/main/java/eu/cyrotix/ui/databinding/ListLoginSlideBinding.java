/*
 * Abstract holder for the list_login_slide layout. It keeps its single image view as a final field
 * and offers an inflate method that delegates to DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ListLoginSlideBinding extends ViewDataBinding {
  // Marker constant, always 0.
  public static final int INIT_MARKER;

  public final ImageView loginSlideImage;

  static {
    INIT_MARKER = 0;
  }

  public ListLoginSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loginSlideImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginSlideImage = loginSlideImage;
  }

    /**
     * Returns the concrete binding with loginSlideImage already set from the inflated views.
     */
    public static ListLoginSlideBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_login_slide, root, attachToRoot);
    }
}
