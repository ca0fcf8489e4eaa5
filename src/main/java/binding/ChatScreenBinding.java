package binding;

import ai.priledex.ui.view.ChatInputView;
import ai.priledex.ui.view.NotificationBar;
import ai.priledex.ui.view.PriledexLogoView;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Root and layout are separate constraint layouts; all seven references are final and stored
 * without null checks.
 */
public final class ChatScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ChatInputView chatInput;

  public final ConstraintLayout layout;

  public final ProgressBar progress;

  public final NotificationBar notificationBar;

  public final RecyclerView recycler;

  public final PriledexLogoView logo;

  public ChatScreenBinding(ConstraintLayout rootView,
      ChatInputView chatInput, ConstraintLayout layout,
      ProgressBar progress, NotificationBar notificationBar,
      RecyclerView recycler, PriledexLogoView logo) {
    this.rootView = rootView;
    this.chatInput = chatInput;
    this.layout = layout;
    this.progress = progress;
    this.notificationBar = notificationBar;
    this.recycler = recycler;
    this.logo = logo;
  }

  @Override
  public final View getRoot() {
    // Returns the outer root, not the layout field.
    return rootView;
  }
}
