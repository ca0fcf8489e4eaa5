/*
 * Abstract holder for the views of the list_vehicle_map layout: images, texts, two ImageButtons,
 * two Buttons, a CalculatorView and a RegNumberView. A subclass constructor passes 23 views in a
 * fixed order, and the constructor stores the ones that have fields in final fields. inflate
 * builds the layout through DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.shared.CalculatorView;
import eu.cyrotix.ui.shared.RegNumberView;

public abstract class ListVehicleMapBinding extends ViewDataBinding {
  /**
   * No observable fields, so a subclass passes 0 to super.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView image;

  /**
   * Typed as a plain View, so any view type at that place in the layout fits.
   */
  public final View divider;

  /**
   * Must be the project's CalculatorView; no other view type can be passed here.
   */
  public final CalculatorView calculator;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final TextView textOne;

  public final ImageView imageFour;

  public final TextView textTwo;

  public final ImageView imageFive;

  public final TextView textThree;

  public final ImageButton buttonOne;

  public final TextView textFour;

  public final ImageButton buttonTwo;

  public final TextView textFive;

  /**
   * Must be the project's RegNumberView.
   */
  public final RegNumberView regNumber;

  public final Button reserveNowButton;

  public final Button confirmButton;

  public final ImageView chargingOff;

  /**
   * Several neighbouring parameters share a type (image through imageFive are ImageViews, and
   * textOne through textFive are TextViews), so a subclass that passes them out of order still
   * compiles but fills the fields with the wrong views.
   */
  public ListVehicleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View divider, CalculatorView calculator, ImageView imageTwo,
      ImageView imageThree, TextView textOne, View separator, ImageView imageFour,
      TextView textTwo, ImageView imageFive, FrameLayout container, TextView textThree,
      LinearLayout row, ImageButton buttonOne, TextView textFour, ImageButton buttonTwo,
      TextView textFive, RegNumberView regNumber, Button reserveNowButton, Button confirmButton,
      Guideline guideline, ImageView chargingOff, ImageView chargingOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.divider = divider;
    this.calculator = calculator;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.textOne = textOne;
    this.imageFour = imageFour;
    this.textTwo = textTwo;
    this.imageFive = imageFive;
    this.textThree = textThree;
    this.buttonOne = buttonOne;
    this.textFour = textFour;
    this.buttonTwo = buttonTwo;
    this.textFive = textFive;
    this.regNumber = regNumber;
    this.reserveNowButton = reserveNowButton;
    this.confirmButton = confirmButton;
    this.chargingOff = chargingOff;
  }

    /**
     * attachToRoot true adds the inflated view to root; false only lets root supply layout
     * parameters.
     */
    public static ListVehicleMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_vehicle_map, root, attachToRoot);
    }
}
