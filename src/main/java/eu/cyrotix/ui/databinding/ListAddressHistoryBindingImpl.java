/*
 * Maps one address history row: the icon, address and city views are found by id into slots 1 to 3
 * and passed to the base class fields, with the root layout in slot 0. There are no variables or
 * observers, so binding passes only clear the dirty flag.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListAddressHistoryBindingImpl extends ListAddressHistoryBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order follows this table, not the order of the base fields: the icon is 1, the
        // address 2 and the city 3.
        sViewsWithIds.put(R.id.listHistoryAddressIcon, 1);
        sViewsWithIds.put(R.id.listHistoryAddressAddress, 2);
        sViewsWithIds.put(R.id.listHistoryAddressCity, 3);
    }

    public ListAddressHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ListAddressHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 2, 3 and 1 in that order so each cast view lands in the matching base class
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found again from the row view.
        root.setTag(R.id.dataBinding, this);
        // Marks a pass as pending until the first executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are bound, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the single pending flag and schedules a pass that only clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
