/*
 * Concrete binding for list_deletion_account_reason, whose root view is its only view. The
 * constructor casts that root to the text view, tags it with this binding and marks a rebind
 * pending. The other methods only read or reset that pending flag.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListDeletionAccountReasonBindingImpl extends ListDeletionAccountReasonBinding  {

    public long mDirtyFlags = -1L;

    public ListDeletionAccountReasonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, since slot 0, the root, is the only view needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ListDeletionAccountReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // reasonText is the root, so this clears the root's plain tag; the R.id.dataBinding tag
        // set next is stored separately.
        this.reasonText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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

    @Override
    public boolean hasPendingBindings() {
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 marks the rebind as pending again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
