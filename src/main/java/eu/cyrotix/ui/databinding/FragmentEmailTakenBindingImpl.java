/*
 * Binds the email-taken screen's single action button to a BaseViewModel. The first
 * executeBindings attaches a click callback, and a click asks the view model's
 * NavigationDispatcher to go back. Bit 0x1 marks a new view model and bit 0x2 a full rebind; no
 * LiveData is observed, so the local field count is 0.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

public class FragmentEmailTakenBindingImpl extends FragmentEmailTakenBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Maps the four id-bearing views to slots 2 to 5; slot 0 is the root layout and slot 1 the
     * action button.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts fully set, so bindings count as pending until the constructor sets 0x2.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback4;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.birdmanImage, 2);
        sViewsWithIds.put(R.id.emailTakenTitle, 3);
        sViewsWithIds.put(R.id.emailTakenContent, 4);
        sViewsWithIds.put(R.id.emailTakenInfo, 5);
    }

    public FragmentEmailTakenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentEmailTakenBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                );
        this.actionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Passes source id 1, though onClicked never looks at the id because this is the only
        // callback.
        this.mCallback4 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // 0x2 makes the first pass attach the click listener.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    // variable id 1 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A new view model only sets 0x1, which executeBindings does not test; the click handler
        // reads mViewModel when the click happens.
        if (1 == variableId) {
            this.mViewModel = (BaseViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing in this binding is observed.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only the full-rebind bit attaches the listener, so it is set once per invalidation and
        // not again for each new view model.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.actionButton, mCallback4);
        }
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // If the view model or its dispatcher is null, the click is ignored.
        BaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
            if (viewModelDispatcher != null) {
                viewModelDispatcher.navigateBack();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the bits to 0x2 so the next pass attaches the listener again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
