/*
 * Inflates or binds an image file message row. bind checks its four required children in order,
 * and it either returns a binding holding all of them or throws, naming the first one missing.
 * Fields are set once in the constructor.
 */
package binding;

import ai.priledex.ui.view.ImageWithLoadingView;
import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.RoundedFrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;

/**
 * Views of priledex_chat_item_image_file: an image file message in its bubble, with upload overlay and delivery status.
 */
public final class PriledexChatItemImageFileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RoundedFrameLayout messageBubbleView;

  public final ImageWithLoadingView imageWithLoadingView;

  public final FrameLayout uploadingLoadingViewContainer;

  public final MessageDeliveryStatusView messageDeliveryStatusView;

  /**
   * Assigns the views without checking them; bind has already checked that none is null.
   */
  public PriledexChatItemImageFileBinding(ConstraintLayout rootView, RoundedFrameLayout messageBubbleView, ImageWithLoadingView imageWithLoadingView, FrameLayout uploadingLoadingViewContainer, MessageDeliveryStatusView messageDeliveryStatusView) {
    this.rootView = rootView;
    this.messageBubbleView = messageBubbleView;
    this.imageWithLoadingView = imageWithLoadingView;
    this.uploadingLoadingViewContainer = uploadingLoadingViewContainer;
    this.messageDeliveryStatusView = messageDeliveryStatusView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation passes parent for layout params but attaches manually, and only when attachToParent
   * is true, in which case parent must not be null.
   */
  public static PriledexChatItemImageFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.priledex_chat_item_image_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups are nested, so a missing child stops the search at once: if imageWithLoadingView
   * is absent, the two later views are never looked up.
   */
  public static PriledexChatItemImageFileBinding bind(View rootView) {
    int id = R.id.messageBubbleView;
    RoundedFrameLayout messageBubbleView = ViewBindings.findChildViewById(rootView, id);
    if (messageBubbleView != null) {
      id = R.id.imageWithLoadingView;
      ImageWithLoadingView imageWithLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (imageWithLoadingView != null) {
        id = R.id.uploadingLoadingViewContainer;
        FrameLayout uploadingLoadingViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (uploadingLoadingViewContainer != null) {
          id = R.id.messageDeliveryStatusView;
          MessageDeliveryStatusView messageDeliveryStatusView = ViewBindings.findChildViewById(rootView, id);
          if (messageDeliveryStatusView != null) {
            // Casts rootView to ConstraintLayout, which throws if the root has another type.
            return new PriledexChatItemImageFileBinding((ConstraintLayout) rootView, messageBubbleView, imageWithLoadingView, uploadingLoadingViewContainer, messageDeliveryStatusView);
          }
        }
      }
    }
    // id still holds the id of the failed lookup, so the message names the view that is missing.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
