/*
 * Inflates or binds a file message row and checks that every child it needs is present. inflate
 * hands the new root to bind, and bind either builds the binding with all eight child views or
 * throws, naming the first child it could not find. The public final fields never change after
 * construction.
 */
package binding;

import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.PriledexVectorView;
import ai.priledex.ui.view.RoundedFrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;

/**
 * Views of priledex_chat_item_generic_file: a file message with its icon, name, download state and delivery status.
 */
public final class GenericFileItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RoundedFrameLayout messageBubbleView;

  public final PriledexVectorView fileIconPriledexVectorView;

  public final EmojiTextView nameTextView;

  public final PriledexVectorView downloadVectorView;

  public final FrameLayout downloadingLoadingViewContainer;

  public final PriledexVectorView downloadCompletedVectorView;

  public final FrameLayout uploadLoadingViewContainer;

  public final MessageDeliveryStatusView messageDeliveryStatusView;

  /**
   * Stores the views exactly as given, with no null checks; bind is the path that checks them.
   */
  public GenericFileItemBinding(ConstraintLayout rootView, RoundedFrameLayout messageBubbleView, PriledexVectorView fileIconPriledexVectorView, EmojiTextView nameTextView, PriledexVectorView downloadVectorView, FrameLayout downloadingLoadingViewContainer, PriledexVectorView downloadCompletedVectorView, FrameLayout uploadLoadingViewContainer, MessageDeliveryStatusView messageDeliveryStatusView) {
    this.rootView = rootView;
    this.messageBubbleView = messageBubbleView;
    this.fileIconPriledexVectorView = fileIconPriledexVectorView;
    this.nameTextView = nameTextView;
    this.downloadVectorView = downloadVectorView;
    this.downloadingLoadingViewContainer = downloadingLoadingViewContainer;
    this.downloadCompletedVectorView = downloadCompletedVectorView;
    this.uploadLoadingViewContainer = uploadLoadingViewContainer;
    this.messageDeliveryStatusView = messageDeliveryStatusView;
  }

  /**
   * Returns the root passed in, which bind casts from the view it was given.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent so the root gets layout params from it, but never lets the inflater
   * attach the view. The view is attached with addView only when asked, so parent must be non-null
   * in that case.
   */
  public static GenericFileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.priledex_chat_item_generic_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and returns only when all eight
   * are found.
   */
  public static GenericFileItemBinding bind(View rootView) {
    // id tracks the lookup in progress. When a lookup comes back null, the exception below names
    // that view. For example, if nameTextView is absent, the message names nameTextView and the
    // later lookups never run.
    int id = R.id.messageBubbleView;
    RoundedFrameLayout messageBubbleView = ViewBindings.findChildViewById(rootView, id);
    if (messageBubbleView != null) {
      id = R.id.fileIconPriledexVectorView;
      PriledexVectorView fileIconPriledexVectorView = ViewBindings.findChildViewById(rootView, id);
      if (fileIconPriledexVectorView != null) {
        id = R.id.nameTextView;
        EmojiTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
        if (nameTextView != null) {
          id = R.id.downloadVectorView;
          PriledexVectorView downloadVectorView = ViewBindings.findChildViewById(rootView, id);
          if (downloadVectorView != null) {
            id = R.id.downloadingLoadingViewContainer;
            FrameLayout downloadingLoadingViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (downloadingLoadingViewContainer != null) {
              id = R.id.downloadCompletedVectorView;
              PriledexVectorView downloadCompletedVectorView = ViewBindings.findChildViewById(rootView, id);
              if (downloadCompletedVectorView != null) {
                id = R.id.uploadLoadingViewContainer;
                FrameLayout uploadLoadingViewContainer = ViewBindings.findChildViewById(rootView, id);
                if (uploadLoadingViewContainer != null) {
                  id = R.id.messageDeliveryStatusView;
                  MessageDeliveryStatusView messageDeliveryStatusView = ViewBindings.findChildViewById(rootView, id);
                  if (messageDeliveryStatusView != null) {
                    // rootView is cast to ConstraintLayout, so a root of any other class throws
                    // ClassCastException here.
                    return new GenericFileItemBinding((ConstraintLayout) rootView, messageBubbleView, fileIconPriledexVectorView, nameTextView, downloadVectorView, downloadingLoadingViewContainer, downloadCompletedVectorView, uploadLoadingViewContainer, messageDeliveryStatusView);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric id into its full
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
