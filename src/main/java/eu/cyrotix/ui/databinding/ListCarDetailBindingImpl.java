/*
 * Concrete binding for list_car_detail with no variables or expressions. The public constructor
 * collects the views with mapBindings, and the private one passes them to the parent, tags the
 * root and marks a rebind as pending. After that, executeBindings(), hasPendingBindings() and
 * invalidateAll() only read or write mDirtyFlags under the instance lock.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListCarDetailBindingImpl extends ListCarDetailBinding  {

    /**
     * Maps layout ids to bindings slots: carDetailItemImage fills slot 1, carDetailItem fills slot
     * 2, and the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.carDetailItemImage, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.carDetailItem, 2);
    }
    public long mDirtyFlags = -1L;

    public ListCarDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 3 slots, the root plus the two mapped ids; the casts in the private constructor
        // read slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ListCarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only bit 0 remains set, so hasPendingBindings() returns true until executeBindings() clears the flags.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
