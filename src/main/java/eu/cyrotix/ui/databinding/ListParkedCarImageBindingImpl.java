/*
 * Concrete binding for list_parked_car_image with nothing to bind. mapBindings fills three slots,
 * the two image views go to the parent, the root LinearLayout's plain tag is cleared, and this
 * binding is stored on the root. From then on, mDirtyFlags only tracks a pending rebind under the
 * instance lock.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListParkedCarImageBindingImpl extends ListParkedCarImageBinding  {

    /**
     * listParkedCarImage is slot 1 and listParkedCarDelete is slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listParkedCarImage, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listParkedCarDelete, 2);
    }
    public long mDirtyFlags = -1L;

    public ListParkedCarImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ListParkedCarImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the delete image first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
     * True while mDirtyFlags is nonzero.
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
     * Sets bit 0 again and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
