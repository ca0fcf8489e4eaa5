/*
 * Base binding for the country-code selector screen: it keeps the view model reference together
 * with the search field, content text, list and selected-code text.
 * FragmentCountryCodeSelectorBindingImpl fills these from the inflated layout and does the binding
 * work.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.country.CountryCodeSelectorViewModel;

public abstract class FragmentCountryCodeSelectorBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setVariable and read on each binding pass and by the search field's
     * inverse listener.
     */
    public CountryCodeSelectorViewModel mViewModel;
    public final TextInputEditText countryCodeSearch;
    public final TextView countryCodeSelectorContent;
    public final RecyclerView countryCodeSelectorRecycler;
    public final TextView selectedCountryCodeText;

    /**
     * Receives the views in the order the subclass casts them from its bindings array;
     * _localFieldCount tells the base class how many observed fields to track.
     */
    public FragmentCountryCodeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText countryCodeSearch, TextInputLayout countryCodeSearchLayout,
            TextView countryCodeSelectorContent, RecyclerView countryCodeSelectorRecycler,
            TextView countryCodeSelectorTitle, TextView selectedCountryCodeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodeSearch = countryCodeSearch;
        this.countryCodeSelectorContent = countryCodeSelectorContent;
        this.countryCodeSelectorRecycler = countryCodeSelectorRecycler;
        this.selectedCountryCodeText = selectedCountryCodeText;
    }
}
