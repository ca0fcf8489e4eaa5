/*
 * Holds direct references to a country code selector dialog's search field, its input layout, the
 * list, a heading text and a close icon, plus the view model that the Impl subclass reads when
 * binding. The subclass passes the views it finds in the inflated layout to this constructor,
 * which stores them as public final fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.country.CountryCodeSelectorViewModel;

public abstract class DialogCountryCodeSelectorBinding extends ViewDataBinding {

    public final TextInputEditText searchInput;

    public final TextInputLayout searchLayout;

    public final RecyclerView recyclerView;

    public final TextView title;

    public final ImageView closeButton;

    /**
     * The Impl subclass's executeBindings() and its text listener read this field directly. It is
     * set through setVariable() so that the matching dirty bit is raised.
     */
    public CountryCodeSelectorViewModel viewModel;

    public DialogCountryCodeSelectorBinding(Object obj, View view, int bindings, View barrier, TextInputEditText searchInput, TextInputLayout searchLayout, RecyclerView recyclerView, TextView title, ImageView closeButton, TextView searchTitle) {
        super(obj, view, bindings);
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.recyclerView = recyclerView;
        this.title = searchTitle;
        this.closeButton = closeButton;
    }
}
