/*
 * Abstract base for the subscription success layout binding; it holds only a BaseViewModel
 * reference and passes the root and slot count on.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.core.BaseViewModel;

public abstract class FragmentSubscriptionSuccessBinding extends ViewDataBinding {
    public BaseViewModel mViewModel;

    public FragmentSubscriptionSuccessBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
