/*
 * Holds typed references to the four child views of a layout whose root is a ConstraintLayout.
 * inflate creates the layout and hands it to bind. bind looks up each required child by id and
 * builds the holder only when all four are found; otherwise it throws, naming the missing id.
 */
package binding;

import ai.priledex.ui.view.ActionButtonsContainerView;
import ai.priledex.ui.view.RoundedFrameLayout;
import ai.priledex.ui.view.TextViewWithClickableLinks;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ActionButtonsLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ActionButtonsContainerView actionButtonsContainerView;

  public final AppCompatTextView dateTimeTextView;

  public final RoundedFrameLayout messageBubble;

  public final TextViewWithClickableLinks messageTextView;

  public ActionButtonsLayoutBinding(ConstraintLayout rootView,
      ActionButtonsContainerView actionButtonsContainerView, AppCompatTextView dateTimeTextView,
      RoundedFrameLayout messageBubble, TextViewWithClickableLinks messageTextView) {
    this.rootView = rootView;
    this.actionButtonsContainerView = actionButtonsContainerView;
    this.dateTimeTextView = dateTimeTextView;
    this.messageBubble = messageBubble;
    this.messageTextView = messageTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, and id is reassigned before each one, so on failure it still holds
   * the id whose lookup returned null. For example, a missing date-time view stops the chain
   * there, and the message carries that id's resource name.
   */
  public static ActionButtonsLayoutBinding bind(View rootView) {
    int id = R.id.actionButtonsContainerView;
    ActionButtonsContainerView actionButtonsContainerView = ViewBindings.findChildViewById(rootView, id);
    if (actionButtonsContainerView != null) {
      id = R.id.dateTimeTextView;
      AppCompatTextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView != null) {
        id = R.id.messageBubble;
        RoundedFrameLayout messageBubble = ViewBindings.findChildViewById(rootView, id);
        if (messageBubble != null) {
          id = R.id.messageTextView;
          TextViewWithClickableLinks messageTextView = ViewBindings.findChildViewById(rootView, id);
          if (messageTextView != null) {
            // The root is cast to ConstraintLayout, so binding a root of any other type throws
            // ClassCastException.
            return new ActionButtonsLayoutBinding((ConstraintLayout) rootView, actionButtonsContainerView, dateTimeTextView, messageBubble, messageTextView);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }

  public static ActionButtonsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand makes the returned root the
    // inflated view rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.priledex_chat_item_action_buttons_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
