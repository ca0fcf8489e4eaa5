/*
 * Abstract holder for the views of the list_prepaid_config layout, each set once by a subclass
 * constructor. inflate builds the layout through DataBindingUtil, which returns the binding for
 * it.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListPrepaidConfigBinding extends ViewDataBinding {
  /**
   * No observable fields, which matches the 0 the subclass passes to super.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final TextView bonusActiveDays;

  public final TextView bonusValue;

  public final Button buyButton;

  public final TextView prepaidValue;

  public ListPrepaidConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indefinitelyLabel, TextView bonusActiveDays, TextView bonusValue, Button buyButton,
      TextView prepaidValue, TextView prepaidTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so the view it names is fixed for the life of the binding.
    this.bonusActiveDays = bonusActiveDays;
    this.bonusValue = bonusValue;
    this.buyButton = buyButton;
    this.prepaidValue = prepaidValue;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ListPrepaidConfigBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_prepaid_config, root, attachToRoot);
  }
}
