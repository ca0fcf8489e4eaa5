/*
 * Abstract holder for the views of a rental list row: text fields, a map ImageView and a
 * RegNumberView. A subclass constructor passes the views and each is stored in a final field. The
 * two getters return the same objects as the rentalType and reservationType fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.shared.RegNumberView;

public abstract class ListRentalBinding extends ViewDataBinding {
  /**
   * Zero observable fields; the subclass passes 0 as well.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final TextView carName;

  public final TextView cost;

  public final TextView dateEnd;

  public final TextView dateStart;

  public final ImageView map;

  public final TextView profileType;

  /**
   * Typed as the project's RegNumberView, so the view at that slot must be one.
   */
  public final RegNumberView regNumber;

  public final TextView rentalType;

  public final TextView reservationType;

  public final TextView timeEnd;

  /**
   * Parameters are in alphabetical order, not layout order, so the subclass maps slots to them
   * explicitly.
   */
  public ListRentalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carName, TextView cost, TextView dateEnd, TextView dateStart, ImageView map,
      TextView profileType, RegNumberView regNumber, TextView rentalType, TextView reservationType,
      TextView timeEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carName = carName;
    this.cost = cost;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.map = map;
    this.profileType = profileType;
    this.regNumber = regNumber;
    this.rentalType = rentalType;
    this.reservationType = reservationType;
    this.timeEnd = timeEnd;
  }

    // Views under their layout ids, as the screens read them.
    public TextView getListRentalRentalType() { return rentalType; }

    /**
     * Returns the same final field each time, so repeated calls give the same view.
     */
    public TextView getListRentalReservationType() { return reservationType; }
}
