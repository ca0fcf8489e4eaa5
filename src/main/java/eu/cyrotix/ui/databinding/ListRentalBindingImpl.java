/*
 * Builds the binding for a rental row whose root is a FrameLayout. VIEW_IDS gives mapBindings a
 * slot for each of ten views, and the private constructor casts the slots in the order the parent
 * constructor expects. A dirty flag guarded by the object's lock is the only state: it is raised
 * at construction and by invalidateAll (both call requestRebind), and lowered by executeBindings
 * without writing to any view.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ListRentalBindingImpl extends ListRentalBinding  {

    /**
     * Ten ids fill slots 1 to 10; for example, listRentalRegNumber is slot 5 and is cast to
     * RegNumberView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.listRentalMap, 1);
        VIEW_IDS.put(R.id.listRentalProfileType, 2);
        VIEW_IDS.put(R.id.listRentalCost, 3);
        VIEW_IDS.put(R.id.listRentalCarName, 4);
        VIEW_IDS.put(R.id.listRentalRegNumber, 5);
        VIEW_IDS.put(R.id.listRentalTimeEnd, 6);
        VIEW_IDS.put(R.id.listRentalDateStart, 7);
        VIEW_IDS.put(R.id.listRentalDateEnd, 8);
        VIEW_IDS.put(R.id.listRentalRentalType, 9);
        VIEW_IDS.put(R.id.listRentalReservationType, 10);
    }

    public long mDirtyFlags = -1L;

    public ListRentalBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 11 is slot 0 for the root plus ten id slots; a smaller size would break the bindings[10]
        // cast.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, null, VIEW_IDS));
    }
    private ListRentalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's alphabetical parameters: carName is bindings[4], and
        // cost is bindings[3]. The last argument, bindings[6], becomes timeEnd.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (eu.cyrotix.ui.shared.RegNumberView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initializer's -1, so hasPendingBindings() reports pending work until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; the row's views are filled elsewhere.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding pending again until the scheduled rebind clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
