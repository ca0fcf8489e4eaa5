package binding;

import ai.priledex.ui.view.TextViewWithClickableLinks;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Plain View root with one text view that has clickable links; both fields final.
 */
public final class ClickableLinksBinding implements ViewBinding {
  public final View rootView;

  public final TextViewWithClickableLinks linksText;

  public ClickableLinksBinding(View rootView,
      TextViewWithClickableLinks linksText) {
    this.rootView = rootView;
    this.linksText = linksText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
