package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.parking.SpecialParkingViewModel;

/**
 * Fields follow argument position, and most field names differ from their parameter names. The
 * titleText field holds buttonSphinx, not the titleText parameter. priceText holds feedbackThankYouMessageTitle,
 * footerText holds buttonSkull, and slotList holds buttonPoop. buttonThumb, buttonThumbsDown,
 * feedbackRate, okButton, cancelButton, headerText, infoImage, and the titleText and priceText
 * parameters are not kept.
 */
public abstract class DialogSpecialParkingBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageButton closeButton;

  public final TextView costText;

  public final TextView durationText;

  public final TextView addressText;

  public final TextView priceText;

  public final TextView noteText;

  public final ImageView mapImage;

  public final TextView infoText;

  public final RecyclerView slotList;

  public final TextView footerText;

  public final TextView warningText;

  public final TextView actionText;

  public SpecialParkingViewModel mViewModel;

  public DialogSpecialParkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonThumb, ImageView buttonThumbsDown, TextView dialogTitle,
      ImageButton feedbackClose, TextView feedbackCommentLayout, TextView titleText,
      TextView feedbackThankYouMessage, TextView feedbackThankYouMessageTitle, TextView footerText,
      TextView buttonSmile, ImageView closeIcon, TextView buttonSphinx, RecyclerView buttonPoop,
      TextView feedbackRate, TextView buttonSkull, TextView okButton, TextView cancelButton,
      TextView warningText, TextView actionText, TextView headerText, TextView priceText,
      ImageView infoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = buttonSphinx;
    this.closeButton = feedbackClose;
    this.costText = feedbackCommentLayout;
    this.durationText = dialogTitle;
    this.addressText = feedbackThankYouMessage;
    this.priceText = feedbackThankYouMessageTitle;
    this.noteText = buttonSmile;
    this.mapImage = closeIcon;
    this.infoText = footerText;
    this.slotList = buttonPoop;
    this.footerText = buttonSkull;
    this.warningText = warningText;
    this.actionText = actionText;
  }

  // The dialog reads these views under their layout ids.
  public ImageButton getSpecialParkingDriveTo() { return closeButton; }

  public TextView getSpecialParkingRacCheck() { return footerText; }
}
