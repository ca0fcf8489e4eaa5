/*
 * Holds three of the rental starting layout's views and drops claimImage. The view passed as
 * carOpeningContent is stored as titleText, and the one passed as carOpeningTitle is stored as
 * contentText.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRentalStartingBinding extends ViewDataBinding {
  /**
   * Zero observable local fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final TextView titleText;

  public final ImageView progressImage;

  public final TextView contentText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DialogRentalStartingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView claimImage, TextView carOpeningContent, ImageView carOpeningProgressBar,
      TextView carOpeningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = carOpeningContent;
    this.progressImage = carOpeningProgressBar;
    this.contentText = carOpeningTitle;
  }
}
