/*
 * Holds the notification bar's root, close button, icon and message text as final fields. The
 * constructor sets them once, and getRoot returns the root.
 */
package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of priledex_view_notification_bar, found by NotificationBar itself and handed in here.
 */
public final class NotificationBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView closeNotificationButton;

  public final ImageView notificationIconImageView;

  public final EmojiTextView notificationMessageTextView;

  public NotificationBarBinding(ConstraintLayout rootView, ImageView closeNotificationButton,
      ImageView notificationIconImageView, EmojiTextView notificationMessageTextView) {
    this.rootView = rootView;
    this.closeNotificationButton = closeNotificationButton;
    this.notificationIconImageView = notificationIconImageView;
    this.notificationMessageTextView = notificationMessageTextView;
  }

  /**
   * Returns the constructor's root directly, so callers expecting any ViewBinding can reach the
   * bar.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
