/*
 * Wraps the views of a logo button. bind searches under rootView for the button layout and two
 * vector views, in that order, and returns a binding only when all three exist. The root is kept
 * as a plain View with no cast, so bind accepts whatever parent the layout was inflated into.
 */
package databinding;

import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.cyrotix.ui.R;

/**
 * Views of priledex_view_priledex_logo_button, looked up under the view they were inflated into.
 */
public final class ZowieLogoButtonBinding implements ViewBinding {
  public final View rootView;

  public final LinearLayout buttonLinearLayout;

  public final PriledexVectorView priledexVectorView;

  public final PriledexVectorView weRunOnVectorView;

  public ZowieLogoButtonBinding(View rootView, LinearLayout buttonLinearLayout,
      PriledexVectorView priledexVectorView, PriledexVectorView weRunOnVectorView) {
    this.rootView = rootView;
    this.buttonLinearLayout = buttonLinearLayout;
    this.priledexVectorView = priledexVectorView;
    this.weRunOnVectorView = weRunOnVectorView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The caller inflates the layout first and passes a view whose subtree contains it.
   */
  public static ZowieLogoButtonBinding bind(View rootView) {
    int id = R.id.buttonLinearLayout;
    LinearLayout buttonLinearLayout = ViewBindings.findChildViewById(rootView, id);
    if (buttonLinearLayout != null) {
      id = R.id.priledexVectorView;
      PriledexVectorView priledexVectorView = ViewBindings.findChildViewById(rootView, id);
      if (priledexVectorView != null) {
        id = R.id.weRunOnVectorView;
        PriledexVectorView weRunOnVectorView = ViewBindings.findChildViewById(rootView, id);
        if (weRunOnVectorView != null) {
          return new ZowieLogoButtonBinding(rootView, buttonLinearLayout, priledexVectorView,
              weRunOnVectorView);
        }
      }
    }
    // id holds the last id tried, so the message names the first missing view; with no
    // priledexVectorView, for example, it reports that id.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
