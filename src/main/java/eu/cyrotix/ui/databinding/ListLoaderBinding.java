/*
 * Abstract holder for the list_loader layout. It keeps a progress bar and a retry button as final
 * fields set by the constructor, with an inflate method that delegates to DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ListLoaderBinding extends ViewDataBinding {
  // Marker constant, always 0.
  public static final int INIT_MARKER;

  public final ProgressBar progressBar;

  /**
   * Filled from the retryBtn view id in the concrete binding, not from an id named retryButton.
   */
  public final Button retryButton;

  static {
    INIT_MARKER = 0;
  }

  public ListLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

    public static ListLoaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_loader, root, attachToRoot);
    }
}
