/*
 * Holds typed references to a reservation cancel survey layout: two buttons, five checkboxes and a
 * close image. It also has a view-model field that nothing here manages. The constructor renames
 * parameters on assignment: buttonNext becomes yesButton and buttonSkip becomes noButton.
 * checkboxOne to checkboxFive become reasonOneCheckBox to reasonFiveCheckBox. preRentalInfo,
 * infoImage and surveyTitle are not kept.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.surveys.reservation.ReservationCancelSurveyViewModel;

public abstract class DialogReservationCancelSurveyBinding extends ViewDataBinding {
  public final Button yesButton;

  public final CheckBox reasonOneCheckBox;

  public final Button noButton;

  public final CheckBox reasonTwoCheckBox;

  public final CheckBox reasonThreeCheckBox;

  public final ImageView closeImage;

  public final CheckBox reasonFourCheckBox;

  public final CheckBox reasonFiveCheckBox;

  /**
   * This class has no accessor or rebind logic for this field; callers assign it directly.
   */
  public ReservationCancelSurveyViewModel mViewModel;

  public DialogReservationCancelSurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonNext, CheckBox checkboxOne, Button buttonSkip,
      CheckBox checkboxTwo, CheckBox checkboxThree, ImageView closeImage, TextView preRentalInfo,
      ImageView infoImage, TextView surveyTitle, CheckBox checkboxFour, CheckBox checkboxFive) {
    // closeImage is the only view kept under its parameter name.
    super(_bindingComponent, _root, _localFieldCount);
    this.yesButton = buttonNext;
    this.reasonOneCheckBox = checkboxOne;
    this.noButton = buttonSkip;
    this.reasonTwoCheckBox = checkboxTwo;
    this.reasonThreeCheckBox = checkboxThree;
    this.closeImage = closeImage;
    this.reasonFourCheckBox = checkboxFour;
    this.reasonFiveCheckBox = checkboxFive;
  }
}
