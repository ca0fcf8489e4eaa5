/*
 * Abstract holder for the list_payment_method layout. It keeps seven final view references, set
 * once in the constructor: the title, value, subtitle and label texts, the icon and arrow images,
 * and the ConstraintLayout root. An inflate method lets DataBindingUtil build the concrete
 * binding, and three getters return the root, icon and arrow references under other names.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListPaymentMethodBinding extends ViewDataBinding {
  // Marker constant, always 0.
  public static final int INIT_MARKER;

  public final TextView paymentMethodTitle;

  public final TextView paymentMethodValue;

  /**
   * Also returned by getListPaymentCardRoot().
   */
  public final ConstraintLayout paymentMethodRoot;

  public final TextView paymentMethodSubtitle;

  public final ImageView paymentMethodIcon;

  public final ImageView paymentMethodArrow;

  public final TextView paymentMethodLabel;

  static {
    INIT_MARKER = 0;
  }

  public ListPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView paymentMethodTitle, TextView paymentMethodValue, ConstraintLayout paymentMethodRoot,
      TextView paymentMethodSubtitle, ImageView paymentMethodIcon, ImageView paymentMethodArrow,
      TextView paymentMethodLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentMethodValue = paymentMethodValue;
    this.paymentMethodRoot = paymentMethodRoot;
    this.paymentMethodSubtitle = paymentMethodSubtitle;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodArrow = paymentMethodArrow;
    this.paymentMethodLabel = paymentMethodLabel;
  }

    /**
     * Uses the list_payment_method layout id, so the returned binding's fields point at that
     * layout's views.
     */
    public static ListPaymentMethodBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_payment_method, root, attachToRoot);
    }

    // Views under their layout ids, as the screens read them.
    public ConstraintLayout getListPaymentCardRoot() { return paymentMethodRoot; }

    /**
     * Returns the paymentMethodIcon reference itself; no other view is looked up.
     */
    public ImageView getListPaymentsCardCheck() { return paymentMethodIcon; }

    /**
     * Returns the paymentMethodArrow reference itself.
     */
    public ImageView getListPaymentsDeleteCard() { return paymentMethodArrow; }
}
