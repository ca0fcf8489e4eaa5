/*
 * Keeps a root view, a progress bar and an image view that the caller provides, storing them
 * without checks and exposing the root through getRoot.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressImageBinding implements ViewBinding {
  public final View rootView;

  public final ProgressBar progress;

  public final ImageView image;

  public ProgressImageBinding(View rootView, ProgressBar progress,
      ImageView image) {
    this.rootView = rootView;
    this.progress = progress;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
