/*
 * Holds the rental ending layout's progress image and inflates that layout. Of the four views
 * passed in, only rentalEndingProgressBar is kept. It is stored as birdmanImage, which
 * getAnimationView also returns.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRentalEndingBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView birdmanImage;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DialogRentalEndingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView claimImage, TextView rentalEndingDialogContent, TextView rentalEndingDialogTitle,
      ImageView rentalEndingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birdmanImage = rentalEndingProgressBar;
  }

    /**
     * Inflates dialog_rental_ending through DataBindingUtil. attachToRoot decides whether root
     * becomes the parent or only supplies layout parameters.
     */
    public static DialogRentalEndingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.dialog_rental_ending, root, attachToRoot);
    }

    // The progress animation (layout id rentalEndingProgressBar) under the name the dialog reads.
    public ImageView getAnimationView() { return birdmanImage; }
}
