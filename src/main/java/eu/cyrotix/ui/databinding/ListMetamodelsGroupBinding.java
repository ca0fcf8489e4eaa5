/*
 * Abstract binding that keeps one FilterMetamodelsGroupView, metamodelsGroup, as a final field
 * assigned once by its constructor.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.filter.FilterMetamodelsGroupView;

public abstract class ListMetamodelsGroupBinding extends ViewDataBinding {
  /**
   * The root view of the bound layout in the concrete binding.
   */
  public final FilterMetamodelsGroupView metamodelsGroup;

  public ListMetamodelsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterMetamodelsGroupView metamodelsGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metamodelsGroup = metamodelsGroup;
  }
}
