package binding;

import ai.priledex.ui.view.ActionButtonsContainerView;
import ai.priledex.ui.view.RoundedFrameLayout;
import ai.priledex.ui.view.TextViewWithClickableLinks;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; all five references are final and stored without null
 * checks.
 */
public final class ActionButtonsLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ActionButtonsContainerView actionButtons;

  public final AppCompatTextView text;

  public final RoundedFrameLayout frame;

  public final TextViewWithClickableLinks links;

  public ActionButtonsLayoutBinding(ConstraintLayout rootView,
      ActionButtonsContainerView actionButtons, AppCompatTextView text,
      RoundedFrameLayout frame, TextViewWithClickableLinks links) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.text = text;
    this.frame = frame;
    this.links = links;
  }

  @Override
  public final View getRoot() {
    // Returns the constraint layout root itself, typed as View.
    return rootView;
  }
}
