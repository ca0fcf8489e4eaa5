/*
 * Binds one logo button found under a given root, which is kept as a plain View so that any parent
 * type works.
 */
package databinding;

import ai.priledex.ui.view.PriledexLogoButtonView;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.cyrotix.ui.R;

/**
 * Views of priledex_view_priledex_logo, looked up under the view they were inflated into.
 */
public final class ZowieViewZowieLogoBinding implements ViewBinding {
  public final View rootView;

  public final PriledexLogoButtonView priledexButton;

  public ZowieViewZowieLogoBinding(View rootView, PriledexLogoButtonView priledexButton) {
    this.rootView = rootView;
    this.priledexButton = priledexButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a view whose subtree already contains the inflated logo layout.
   */
  public static ZowieViewZowieLogoBinding bind(View rootView) {
    PriledexLogoButtonView priledexButton = ViewBindings.findChildViewById(rootView, R.id.priledexButton);
    // A missing button throws NullPointerException with the resource name instead of producing a
    // binding with a null field.
    if (priledexButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.priledexButton));
    }
    return new ZowieViewZowieLogoBinding(rootView, priledexButton);
  }
}
