/*
 * Holds the mobile tracking info screen's views for data binding, keeping the two buttons and one
 * text view from the views passed to the constructor; the others are accepted but not stored.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.tracking.MobileTrackingInfoViewModel;

public abstract class FragmentMobileTrackingInfoBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final TextView titleText;

  public final Button secondaryButton;

  public MobileTrackingInfoViewModel mViewModel;

  public FragmentMobileTrackingInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, ImageView birdmanIcon, TextView content,
      ImageView image, Button secondaryButton, TextView subtitle, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    // titleText is assigned the content argument, not the titleText argument.
    this.titleText = content;
    this.secondaryButton = secondaryButton;
  }
}
