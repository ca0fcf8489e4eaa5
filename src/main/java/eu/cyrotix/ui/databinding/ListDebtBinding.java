/*
 * Abstract holder for the list_debt layout. It has final fields for the title, content, value and
 * date text views, the ConstraintLayout root and a pay button, all assigned once in the
 * constructor. An inflate method lets DataBindingUtil build the concrete binding.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListDebtBinding extends ViewDataBinding {
  // Marker constant, always 0.
  public static final int INIT_MARKER;

  public final TextView debtListMainContent;

  public final TextView debtListMainDate;

  public final TextView debtListMainTitle;

  public final TextView debtListMainValue;

  /**
   * The layout root itself; the concrete binding passes slot 0 of its view array here.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the payButton id, which is slot 1 in the concrete binding's mapping.
   */
  public final Button payButton;

  static {
    INIT_MARKER = 0;
  }

  public ListDebtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView debtListMainContent, TextView debtListMainDate, View debtListMainLabel,
      TextView debtListMainTitle, TextView debtListMainValue, ConstraintLayout rootLayout,
      Button payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debtListMainContent = debtListMainContent;
    this.debtListMainDate = debtListMainDate;
    this.debtListMainTitle = debtListMainTitle;
    this.debtListMainValue = debtListMainValue;
    this.rootLayout = rootLayout;
    this.payButton = payButton;
  }

  public static ListDebtBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_debt, root, attachToRoot);
  }
}
