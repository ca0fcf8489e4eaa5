/*
 * Declares the settings binding as an abstract ViewDataBinding with a mutable viewModel and final
 * references to six item text views. The constructor stores those views and forwards the binding
 * component, root and observed-field count. FragmentSettingsBindingImpl passes one observed field
 * and supplies item6Text from the app-version view.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Assigned through setVariable() in FragmentSettingsBindingImpl.
     */
    public SettingsViewModel viewModel;
    public final TextView item1Text;
    public final TextView item2Text;
    public final TextView item3Text;
    public final TextView item4Text;
    public final TextView item5Text;
    public final TextView item6Text;
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView item1Text, TextView item2Text, TextView item3Text, TextView item4Text, TextView item5Text, TextView item6Text, TextView settingsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1Text = item1Text;
        this.item2Text = item2Text;
        this.item3Text = item3Text;
        this.item4Text = item4Text;
        this.item5Text = item5Text;
        this.item6Text = item6Text;
    }
}
