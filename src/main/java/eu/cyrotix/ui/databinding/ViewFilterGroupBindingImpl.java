/*
 * Concrete binding for a ConstraintLayout root with a TextView and an outline View as children,
 * and no variables. Construction maps the views into a three-slot array, passes slots 1 and 2 to
 * the base class, tags the root and schedules a rebind. The dirty flag then stays 1 until
 * executeBindings clears it, and invalidateAll sets it back to 1 and schedules another pass.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ViewFilterGroupBindingImpl extends ViewFilterGroupBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.groupName, 1);
        sViewsWithIds.put(R.id.groupSelectedOutline, 2);
    }

    public ViewFilterGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree from root and returns an array of 3: index 0 holds the root
        // ConstraintLayout, and indices 1 and 2 follow the sViewsWithIds lookup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewFilterGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
