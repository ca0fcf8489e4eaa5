/*
 * Concrete binding for list_filter_vehicle with nothing to bind. mapBindings fills three slots,
 * and the private constructor hands the image and name views to the parent, clears the root
 * FrameLayout's tag and stores this binding on it. After that, mDirtyFlags, guarded by the
 * instance lock, only tracks whether a rebind is pending.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListFilterVehicleBindingImpl extends ListFilterVehicleBinding  {

    /**
     * listFilterVehicleName maps to slot 1 and listFilterVehicleImage to slot 2, the reverse of
     * the parent's parameter order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listFilterVehicleName, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listFilterVehicleImage, 2);
    }
    public long mDirtyFlags = -1L;

    public ListFilterVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ListFilterVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes first in the parent's parameters, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0 stays set until executeBindings() runs.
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
            mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so the rebind it schedules finds bit 0 set and clears it.
        requestRebind();
    }
}
