/*
 * Base class for a no-account layout. It keeps the action button as actionButton, drops the three
 * text views, and holds a BaseViewModel in viewModel for the Impl subclass's click handling.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.core.BaseViewModel;

public abstract class FragmentUserNotExistBinding extends ViewDataBinding {

    public BaseViewModel viewModel;

    public FragmentUserNotExistBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Button actionButton, final TextView noAccountContent, final TextView noAccountInfo, final TextView noAccountTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    @NonNull
    public final Button actionButton;
}
