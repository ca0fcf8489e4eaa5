/*
 * Binds a layout whose root is a LinearLayout holding an ImageView and a TextView, and has no
 * variables or observable fields. The public constructor collects the views with mapBindings,
 * hands the two children to the superclass, tags the root with this binding and calls
 * requestRebind. A single dirty flag tracks pending work: the constructor and invalidateAll set it
 * to 1, executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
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

public class ViewFilterEquipmentBindingImpl extends ViewFilterEquipmentBinding  {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root
     * layout, so the array needs 3 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filterEquipmentImage, 1);
        sViewsWithIds.put(R.id.filterEquipmentName, 2);
    }

    public ViewFilterEquipmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewFilterEquipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones value, which the field initializer sets after super returns; hasPendingBindings()
        // stays true until executeBindings() clears it.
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
