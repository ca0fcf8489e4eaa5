/*
 * Holds typed references to a post-rental survey layout's views, plus a view-model field that
 * nothing here manages. The constructor receives twelve views and keeps eight. It drops
 * dialogTitle, commentInputLayout, infoImage and rentalClosingInfo, so only the edit text is kept,
 * not its TextInputLayout.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyViewModel;

public abstract class DialogPostRentalSurveyBinding extends ViewDataBinding {
  public final TextInputEditText commentInput;

  public final CheckBox ratingCheckBox;

  public final RecyclerView optionsList;

  public final ImageView closeImage;

  public final Button submitButton;

  public final Button skipButton;

  public final TextView questionText;

  public final CheckBox consentCheckBox;

  /**
   * This class has no getter, setter or rebind handling for this field; callers assign it
   * directly.
   */
  public PostRentalSurveyViewModel mViewModel;

  public DialogPostRentalSurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogTitle, TextInputEditText commentInput,
      TextInputLayout commentInputLayout, CheckBox ratingCheckBox, RecyclerView optionsList,
      ImageView closeImage, Button submitButton, Button skipButton, TextView questionText,
      ImageView infoImage, TextView rentalClosingInfo, CheckBox consentCheckBox) {
    // Fields are assigned from the parameters of the same name, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentInput = commentInput;
    this.ratingCheckBox = ratingCheckBox;
    this.optionsList = optionsList;
    this.closeImage = closeImage;
    this.submitButton = submitButton;
    this.skipButton = skipButton;
    this.questionText = questionText;
    this.consentCheckBox = consentCheckBox;
  }

    // Views under their layout ids, as the screens read them.
    public TextView getSurveyPostRentalPhotoInfo() { return questionText; }
}
