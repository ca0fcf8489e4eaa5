/*
 * Pairs a FrameLayout root with a progress bar supplied by the caller. There is no lookup here,
 * and the constructor stores both as given.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ProgressBar progress;

  public ProgressFrameBinding(FrameLayout rootView, ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
