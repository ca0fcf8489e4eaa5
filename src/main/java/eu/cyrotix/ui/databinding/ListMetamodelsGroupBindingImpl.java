/*
 * Concrete binding whose root view is a FilterMetamodelsGroupView. The constructor casts the
 * single mapped view to it, hands it to the parent, tags it with this binding and marks a rebind
 * pending. After that, the methods only read or reset mDirtyFlags under the instance lock.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.filter.FilterMetamodelsGroupView;

public class ListMetamodelsGroupBindingImpl extends ListMetamodelsGroupBinding  {

    public long mDirtyFlags = -1L;

    public ListMetamodelsGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: the root is the only view used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ListMetamodelsGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FilterMetamodelsGroupView) bindings[0]
            );
        // metamodelsGroup is the root, so this clears the root's plain tag.
        this.metamodelsGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Leaves bit 0 set, so hasPendingBindings() stays true until executeBindings() zeroes the flags.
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
     * True from construction or invalidateAll() until executeBindings() zeroes the flags.
     */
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

    /**
     * Sets the same pending mark as the constructor, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
