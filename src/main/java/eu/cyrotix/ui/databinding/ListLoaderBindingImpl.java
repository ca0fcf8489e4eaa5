/*
 * Concrete binding for list_loader with no variables. The progress bar and retry button are found
 * through mapBindings and handed to the parent, the root LinearLayout is tagged with this binding,
 * and a rebind is marked pending. Later calls only set or clear that mark in mDirtyFlags under the
 * instance lock.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListLoaderBindingImpl extends ListLoaderBinding  {

    /**
     * progressBar goes to slot 1 and retryBtn to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.progressBar, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.retryBtn, 2);
    }
    public long mDirtyFlags = -1L;

    public ListLoaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ListLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the progress bar and slot 2 the retry button, matching the parent's parameter
        // order.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (Button) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only bit 0 stays set until executeBindings() resets the flags to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // Nothing to bind; only clears the pending flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True exactly while mDirtyFlags is nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the constructor and executeBindings() write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 0 again before scheduling the rebind that clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
