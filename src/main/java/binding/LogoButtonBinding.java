/*
 * Stores a root view together with a logo button view, both supplied by the caller; getRoot simply
 * returns the stored root.
 */
package binding;

import ai.priledex.ui.view.PriledexLogoButtonView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LogoButtonBinding implements ViewBinding {
  public final View rootView;

  public final PriledexLogoButtonView logoButton;

  public LogoButtonBinding(View rootView, PriledexLogoButtonView logoButton) {
    this.rootView = rootView;
    this.logoButton = logoButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
