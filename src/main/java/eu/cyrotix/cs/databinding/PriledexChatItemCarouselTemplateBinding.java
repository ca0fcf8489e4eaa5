/*
 * Inflates and binds the carousel template. inflate creates the layout, attaches it to parent only
 * when asked, and hands the new root to bind. bind finds the horizontal scroll view and then its
 * content layout, and throws if either one is missing.
 */
package eu.cyrotix.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.cyrotix.ui.R;

/**
 * Views of priledex_chat_item_carousel_template: the carousel cards in a horizontal scroll view.
 */
public final class PriledexChatItemCarouselTemplateBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final HorizontalScrollView horizontalScrollView;

  public final LinearLayout horizontalScrollViewContent;

  public PriledexChatItemCarouselTemplateBinding(FrameLayout rootView, HorizontalScrollView horizontalScrollView, LinearLayout horizontalScrollViewContent) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollViewContent = horizontalScrollViewContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PriledexChatItemCarouselTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; addView then
    // attaches that root when requested.
    View root = inflater.inflate(R.layout.priledex_chat_item_carousel_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PriledexChatItemCarouselTemplateBinding bind(View rootView) {
    // id tracks the lookup in progress, so the thrown message names the first absent view; for
    // example, it names horizontalScrollViewContent when only the scroll view exists.
    int id = R.id.horizontalScrollView;
    HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
    if (horizontalScrollView != null) {
      id = R.id.horizontalScrollViewContent;
      LinearLayout horizontalScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollViewContent != null) {
        // The cast requires the layout root to be a FrameLayout; bind on any other view type
        // throws ClassCastException.
        return new PriledexChatItemCarouselTemplateBinding((FrameLayout) rootView, horizontalScrollView, horizontalScrollViewContent);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
