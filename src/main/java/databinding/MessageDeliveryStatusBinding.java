/*
 * Holds the views of a delivery status block under a FrameLayout root. The delivered and read
 * containers each have a vector icon and a text, and the error container adds a message, an
 * underline view and a try-again text. Nothing here finds or checks views: the constructor stores
 * whatever it is passed, so the caller must supply each view in its matching parameter position.
 */
package databinding;

import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The delivered, read and error rows of priledex_view_message_delivery_status.
 */
public final class MessageDeliveryStatusBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout deliveredContainer;

  public final PriledexVectorView deliveredIconVectorView;

  public final TextView deliveredTextView;

  public final LinearLayout errorContainer;

  public final PriledexVectorView errorIconVectorView;

  public final TextView errorMessageTextView;

  public final View errorUnderline;

  public final LinearLayout readContainer;

  public final PriledexVectorView readIconVectorView;

  public final TextView readTextView;

  public final TextView tryAgainTextView;

  /**
   * Twelve parameters, several of the same type: swapping two TextViews or two icons still
   * compiles but binds the wrong view.
   */
  public MessageDeliveryStatusBinding(FrameLayout rootView, LinearLayout deliveredContainer,
      PriledexVectorView deliveredIconVectorView, TextView deliveredTextView,
      LinearLayout errorContainer, PriledexVectorView errorIconVectorView,
      TextView errorMessageTextView, View errorUnderline, LinearLayout readContainer,
      PriledexVectorView readIconVectorView, TextView readTextView, TextView tryAgainTextView) {
    this.rootView = rootView;
    this.deliveredContainer = deliveredContainer;
    this.deliveredIconVectorView = deliveredIconVectorView;
    this.deliveredTextView = deliveredTextView;
    this.errorContainer = errorContainer;
    this.errorIconVectorView = errorIconVectorView;
    this.errorMessageTextView = errorMessageTextView;
    this.errorUnderline = errorUnderline;
    this.readContainer = readContainer;
    this.readIconVectorView = readIconVectorView;
    this.readTextView = readTextView;
    this.tryAgainTextView = tryAgainTextView;
  }

  /**
   * Returns the FrameLayout root, the outer view of the whole block.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
