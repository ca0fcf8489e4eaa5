/*
 * Abstract binding for a layout whose only referenced view is a LinearLayout list container,
 * exposed as carBonusList for a subclass to fill.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCarBonusBinding extends ViewDataBinding {
  public final LinearLayout carBonusList;

  public FragmentCarBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carBonusList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carBonusList = carBonusList;
  }
}
