/*
 * Abstract holder for an error row with an image, a title and a message, stored in final fields by
 * a subclass. inflate builds the list_rental_ending_error layout through DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListRentalEndingErrorBinding extends ViewDataBinding {
  /**
   * Zero observable fields, matching the subclass's call.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView image;

  public final TextView message;

  public final TextView title;

  public ListRentalEndingErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.message = message;
    this.title = title;
  }

    /**
     * attachToRoot true adds the new view to root; false only uses root for layout parameters.
     */
    public static ListRentalEndingErrorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_rental_ending_error, root, attachToRoot);
    }
}
