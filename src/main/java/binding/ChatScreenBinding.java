/*
 * Holds typed references to six child views: an input view, an inner ConstraintLayout, a progress
 * bar, a notification bar, a recycler and a logo view. inflate produces the layout and passes it
 * to bind. bind resolves all six by id and either returns a complete holder or throws, naming the
 * first one absent.
 */
package binding;

import ai.priledex.ui.view.ChatInputView;
import ai.priledex.ui.view.NotificationBar;
import ai.priledex.ui.view.PriledexLogoView;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ChatScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ChatInputView chatInput;

  /**
   * A nested ConstraintLayout separate from rootView, looked up by its own id.
   */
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated unattached and then added manually, so the binding's root is the inflated
   * view. A true attachToParent with a null parent fails at addView.
   */
  public static ChatScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.priledex_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks nest in the order input, layout, progress, notification bar, recycler, logo. id
   * tracks the current lookup, so if progress is absent the message names the progress id, even
   * when later views are missing too.
   */
  public static ChatScreenBinding bind(View rootView) {
    int id = R.id.chatInput;
    ChatInputView chatInput = ViewBindings.findChildViewById(rootView, id);
    if (chatInput != null) {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout != null) {
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress != null) {
          id = R.id.notificationBar;
          NotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
          if (notificationBar != null) {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
              id = R.id.logo;
              PriledexLogoView logo = ViewBindings.findChildViewById(rootView, id);
              if (logo != null) {
                // Casting the root to ConstraintLayout throws ClassCastException for any other
                // root type.
                return new ChatScreenBinding((ConstraintLayout) rootView, chatInput, layout, progress, notificationBar, recycler, logo);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
