/*
 * Holds typed references to the registration info views: a lead icon, title and message texts, a
 * go button and the root LinearLayout. The Impl subclass supplies them through the constructor,
 * and inflate creates an instance from the view_registration_info layout.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewRegistrationInfoBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView registrationInfoGoBtn;

  public final ImageView leadIcon;

  public final TextView registrationInfoMessage;

  public final LinearLayout rootLayout;

  public final TextView registrationInfoTitle;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameter names differ from the fields: goButton, messageText and titleText fill the matching
   * registrationInfo fields.
   */
  public ViewRegistrationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goButton, ImageView leadIcon, TextView messageText, LinearLayout rootLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registrationInfoGoBtn = goButton;
    this.leadIcon = leadIcon;
    this.registrationInfoMessage = messageText;
    this.rootLayout = rootLayout;
    this.registrationInfoTitle = titleText;
  }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    public static ViewRegistrationInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_registration_info, root, attachToRoot);
    }
}
