/*
 * Holds a LinearLayout root and three ActionButtonView children that the caller has already found.
 * The constructor stores them as given, and getRoot hands back the root.
 */
package databinding;

import ai.priledex.ui.view.ActionButtonView;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The three action buttons of priledex_view_action_buttons_container.
 */
public final class ActionButtonsContainerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ActionButtonView actionButton1;

  public final ActionButtonView actionButton2;

  public final ActionButtonView actionButton3;

  public ActionButtonsContainerBinding(LinearLayout rootView, ActionButtonView actionButton1,
      ActionButtonView actionButton2, ActionButtonView actionButton3) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the layout type without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
