/*
 * Abstract holder for the list_country_code_selector layout. It keeps one final text view set by
 * the constructor and offers an inflate method that lets DataBindingUtil create the concrete
 * binding.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListCountryCodeSelectorBinding extends ViewDataBinding {
  // Marker constant, always 0.
  public static final int INIT_MARKER;

  public final TextView listCountryCodeSelectorText;

  static {
    INIT_MARKER = 0;
  }

  public ListCountryCodeSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView listCountryCodeSelectorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCountryCodeSelectorText = listCountryCodeSelectorText;
  }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root, if given, only
     * supplies layout parameters.
     */
    public static ListCountryCodeSelectorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_country_code_selector, root, attachToRoot);
    }
}
