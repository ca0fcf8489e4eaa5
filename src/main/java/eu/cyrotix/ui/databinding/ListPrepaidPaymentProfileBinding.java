/*
 * Abstract binding whose only view is a RadioButton, held in a final field that the subclass
 * constructor sets.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class ListPrepaidPaymentProfileBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never replaced.
   */
  public final RadioButton radioButton;

  public ListPrepaidPaymentProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }
}
