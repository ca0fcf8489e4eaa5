/*
 * Concrete binding whose root view is the durationText text view itself. The constructor casts the
 * single mapped view, tags it with this binding and marks a rebind pending, after which
 * executeBindings() only clears that mark.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListDurationBindingImpl extends ListDurationBinding  {

    /**
     * Holds -1 only until the constructor body sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public ListDurationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: the root is the only view used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ListDurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the plain tag of the root, which is durationText; the keyed tag set next is
        // separate.
        this.durationText.setTag(null);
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

    /**
     * Reports true until executeBindings() zeroes mDirtyFlags.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
