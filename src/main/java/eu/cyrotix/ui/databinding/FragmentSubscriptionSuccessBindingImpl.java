/*
 * Connects a one-button layout to a view model. The constructor finds the button, creates one
 * click callback and schedules a first binding pass, which attaches that callback; after that, a
 * click reaches onClicked and is forwarded to the view model's dispatcher. Dirty bit 0x1 marks a
 * new view model and 0x2 marks a full rebind, and only 0x2 leads to view work, so setting the view
 * model alone does not reattach the listener.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

/**
 * Binding for a layout with one button that goes back. The view model is read when the
 * button is clicked, not when bindings run.
 */
public class FragmentSubscriptionSuccessBindingImpl extends FragmentSubscriptionSuccessBinding implements OnClickListener.Listener {

    @NonNull
    public final Button mboundView1;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Bit set of pending changes, guarded by synchronizing on this; the constructor replaces the
     * -1 start value with 2.
     */
    public long mDirtyFlags = -1L;

    public FragmentSubscriptionSuccessBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's two views into an array: index 0 is the root LinearLayout and
        // index 1 the button, both found through their binding tags.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);

        ((LinearLayout) bindings[0]).setTag(null);

        this.mboundView1 = ((Button) bindings[1]);
        // Clears the tag mapBindings used to find the button, so the button no longer carries it.
        this.mboundView1.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, where DataBinding utilities look
        // it up for an existing view.
        root.setTag(R.id.dataBinding, this);

        // Source id 1 identifies this callback; onClicked here never reads the id because this is
        // the only callback.
        this.mCallback1 = new OnClickListener(this, 1);
        synchronized (this) {
            // 0x2 is the full-rebind bit, so the first executeBindings attaches the click
            // listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener; a pass triggered only by setVariable
        // (0x1) clears the flags and changes no view.
        if ((dirtyFlags & 2) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.mboundView1, this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mViewModel = (BaseViewModel) variable;
            synchronized (this) {
                // Marks the view model bit; executeBindings never tests it, so its only effect is
                // a pass that clears the flags.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            // Any id other than 1 is refused, and the caller gets false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onClicked(final int sourceId, @Nullable final View callbackArg) {
        // read the view model once so a concurrent change is not observed halfway
        final BaseViewModel viewModel = this.mViewModel;
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // With a null view model or a null dispatcher the click does nothing.
        if (viewModelJavaLangObjectNull) {
            final NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
            final boolean viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);

            if (viewModelDispatcherJavaLangObjectNull) {
                viewModelDispatcher.navigateBack();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Resets to the full-rebind bit alone and drops any pending 0x1, since 0x2 covers
        // everything executeBindings does.
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
