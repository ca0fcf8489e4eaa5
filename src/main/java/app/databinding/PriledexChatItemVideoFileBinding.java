/*
 * Holds the views of the video-file chat item, looked up once so callers reach them as fields.
 * inflate creates the layout and passes its root to bind, which finds each of the four required
 * children by id. If any child is missing, binding stops with an exception that names that view's
 * resource.
 */
package app.databinding;

import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.RoundedFrameLayout;
import ai.priledex.ui.view.VideoThumbnailView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;

/**
 * Views of priledex_chat_item_video_file: a video file message in its bubble, with upload overlay and delivery status.
 */
public final class PriledexChatItemVideoFileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RoundedFrameLayout messageBubbleView;

  public final VideoThumbnailView videoThumbnailView;

  public final FrameLayout uploadingLoadingViewContainer;

  public final MessageDeliveryStatusView messageDeliveryStatusView;

  public PriledexChatItemVideoFileBinding(ConstraintLayout rootView, RoundedFrameLayout messageBubbleView, VideoThumbnailView videoThumbnailView, FrameLayout uploadingLoadingViewContainer, MessageDeliveryStatusView messageDeliveryStatusView) {
    this.rootView = rootView;
    this.messageBubbleView = messageBubbleView;
    this.videoThumbnailView = videoThumbnailView;
    this.uploadingLoadingViewContainer = uploadingLoadingViewContainer;
    this.messageDeliveryStatusView = messageDeliveryStatusView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root itself when attachToParent is true, so bind
   * always receives the layout's own root. When attachToParent is true, parent must be non-null.
   */
  public static PriledexChatItemVideoFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.priledex_chat_item_video_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PriledexChatItemVideoFileBinding bind(View rootView) {
    // id is set before each lookup, so when a lookup returns null the exception below names that
    // view. For example, if videoThumbnailView is missing, id still holds R.id.videoThumbnailView.
    int id = R.id.messageBubbleView;
    RoundedFrameLayout messageBubbleView = ViewBindings.findChildViewById(rootView, id);
    if (messageBubbleView != null) {
      id = R.id.videoThumbnailView;
      VideoThumbnailView videoThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailView != null) {
        id = R.id.uploadingLoadingViewContainer;
        FrameLayout uploadingLoadingViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (uploadingLoadingViewContainer != null) {
          id = R.id.messageDeliveryStatusView;
          MessageDeliveryStatusView messageDeliveryStatusView = ViewBindings.findChildViewById(rootView, id);
          if (messageDeliveryStatusView != null) {
            // The cast holds only when the layout's root view is a ConstraintLayout, the type
            // getRoot returns.
            return new PriledexChatItemVideoFileBinding((ConstraintLayout) rootView, messageBubbleView, videoThumbnailView, uploadingLoadingViewContainer, messageDeliveryStatusView);
          }
        }
      }
    }
    // Reached only after a lookup returned null; getResourceName turns the id into its full
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
