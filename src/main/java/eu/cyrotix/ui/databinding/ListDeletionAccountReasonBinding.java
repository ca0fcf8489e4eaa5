/*
 * Abstract holder for the list_deletion_account_reason layout. It keeps its single text view as a
 * final field and offers an inflate method that delegates to DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListDeletionAccountReasonBinding extends ViewDataBinding {
  // Marker constant, always 0.
  public static final int INIT_MARKER;

  public final TextView reasonText;

  static {
    INIT_MARKER = 0;
  }

  public ListDeletionAccountReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView reasonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonText = reasonText;
  }

    /**
     * The returned binding already holds reasonText, taken from the inflated views.
     */
    public static ListDeletionAccountReasonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_deletion_account_reason, root, attachToRoot);
    }
}
