/*
 * Holds the two buttons of the TorbeNor dialog layout and its view model, and inflates that layout
 * without a parent. birdmanImage, preRentalDialogContent and preRentalDialogTitle are passed in
 * but not kept. setViewModel is left to the implementation class, which sets the dirty flag and
 * requests the rebind.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel;

public abstract class DialogTorbeNorBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final Button primaryButton;

  public final Button secondaryButton;

  public TorbeNorDialogViewModel mViewModel;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DialogTorbeNorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView birdmanImage, Button primaryButton, Button secondaryButton,
      TextView preRentalDialogContent, TextView preRentalDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setViewModel(TorbeNorDialogViewModel viewModel);

  /**
   * Returns the field as last stored by setViewModel, or null before the first call.
   */
  public TorbeNorDialogViewModel getViewModel() {
      return mViewModel;
  }

    /**
     * Inflates dialog_pre_rental_survey with a null parent and without attaching, so the caller
     * must add the returned root view itself.
     */
    public static DialogTorbeNorBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.dialog_pre_rental_survey, null, false);
    }
}
