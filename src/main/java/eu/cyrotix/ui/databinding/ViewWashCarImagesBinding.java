/*
 * Base binding for the wash car images layout, made of four steps, each with a CardView, an
 * ImageView and a label TextView. Its constructor takes those twelve views in step order and
 * forwards only the component, root and field count to ViewDataBinding; inflate builds an instance
 * from view_wash_car_images.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewWashCarImagesBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewWashCarImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView washStep1, ImageView washStep1Image, TextView washStep1Label, CardView washStep2,
      ImageView washStep2Image, TextView washStep2Label, CardView washStep3,
      ImageView washStep3Image, TextView washStep3Label, CardView washStep4,
      ImageView washStep4Image, TextView washStep4Label) {
    super(_bindingComponent, _root, _localFieldCount);
  }

    public static ViewWashCarImagesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_wash_car_images, root, attachToRoot);
    }
}
