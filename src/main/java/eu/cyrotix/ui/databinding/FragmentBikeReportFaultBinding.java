/*
 * Holds the bike fault report screen's views as public fields: the brake, chain, light and seat
 * checkboxes, the title, the typed-text field with its layout and hint, three lordeTra checkboxes,
 * and the submit and secondary buttons. It also has a public BikeReportFaultViewModel field.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.bike.fault.BikeReportFaultViewModel;

public abstract class FragmentBikeReportFaultBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox brakeFaultCheckbox;

  @NonNull
  public final CheckBox chainFaultCheckbox;

  @NonNull
  public final CheckBox lightFaultCheckbox;

  @NonNull
  public final TextView bikeReportFaultTitle;

  @NonNull
  public final TextInputEditText bikeReportFaultTypedText;

  @NonNull
  public final TextInputLayout bikeReportFaultTypedTextLayout;

  @NonNull
  public final TextView bikeReportFaultTypeHint;

  @NonNull
  public final CheckBox seatFaultCheckbox;

  @NonNull
  public final CheckBox lordeTraCheckboxPure;

  @NonNull
  public final CheckBox lordeTraPublicCheckbox;

  @NonNull
  public final CheckBox lordeTraSafeCheckbox;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Button secondaryBtn;

  /**
   * Public and not assigned in this class; nothing here observes it, so changing it updates no
   * view by itself.
   */
  public BikeReportFaultViewModel mViewModel;

  /**
   * Of the 29 views passed in, 13 are kept. Dropped are the back button, header background, step-2
   * title, six guidelines, imageView9, the main ConstraintLayout, and the share-location,
   * parking-rules, rules and seek-help views; find these through the root view if needed.
   */
  public FragmentBikeReportFaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView bikeReportFaultHeaderBg,
      CheckBox brakeFaultCheckbox, CheckBox chainFaultCheckbox, CheckBox lightFaultCheckbox,
      TextView bikeReportFaultStep2Title, TextView bikeReportFaultTitle,
      TextInputEditText bikeReportFaultTypedText, TextInputLayout bikeReportFaultTypedTextLayout,
      TextView bikeReportFaultTypeHint, CheckBox seatFaultCheckbox, Guideline guideline6,
      Guideline guideline9, Guideline guideline10, Guideline guideline11, Guideline guideline12,
      Guideline guideline7, ImageView imageView9, ConstraintLayout pickBikeMainContent,
      CheckBox lordeTraCheckboxPure, CheckBox lordeTraPublicCheckbox,
      CheckBox lordeTraSafeCheckbox, TextView shareLocationTitle, ImageView shareLocationIcon,
      ImageView parkingRulesIcon, ImageView rulesIcon, ImageView seekHelpIcon, Button submitBtn,
      Button secondaryBtn) {
    // _localFieldCount goes to ViewDataBinding to size the observer slots that a subclass
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    // Each stored field takes the argument of the same name; no argument is swapped here.
    this.brakeFaultCheckbox = brakeFaultCheckbox;
    this.chainFaultCheckbox = chainFaultCheckbox;
    this.lightFaultCheckbox = lightFaultCheckbox;
    this.bikeReportFaultTitle = bikeReportFaultTitle;
    this.bikeReportFaultTypedText = bikeReportFaultTypedText;
    this.bikeReportFaultTypedTextLayout = bikeReportFaultTypedTextLayout;
    this.bikeReportFaultTypeHint = bikeReportFaultTypeHint;
    this.seatFaultCheckbox = seatFaultCheckbox;
    this.lordeTraCheckboxPure = lordeTraCheckboxPure;
    this.lordeTraPublicCheckbox = lordeTraPublicCheckbox;
    this.lordeTraSafeCheckbox = lordeTraSafeCheckbox;
    this.submitBtn = submitBtn;
    this.secondaryBtn = secondaryBtn;
  }
}
