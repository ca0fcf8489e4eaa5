/*
 * Builds the binding for a rental-ending error row with a LinearLayout root. mapBindings uses
 * VIEW_IDS to place title, image and message in slots 1 to 3, and the private constructor casts
 * them into the parent's fields. A dirty flag under the object's lock is set at construction and
 * by invalidateAll (each followed by requestRebind) and cleared by executeBindings.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ListRentalEndingErrorBindingImpl extends ListRentalEndingErrorBinding  {

    /**
     * Slots 1 to 3; for example, listRentalEndingImage is slot 2 and becomes the ImageView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.listRentalEndingTitle, 1);
        VIEW_IDS.put(R.id.listRentalEndingImage, 2);
        VIEW_IDS.put(R.id.listRentalEndingMessage, 3);
    }

    public long mDirtyFlags = -1L;

    public ListRentalEndingErrorBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 4 entries: the root at slot 0 and three id slots.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, VIEW_IDS));
    }
    private ListRentalEndingErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: image (slot 2), message (slot 3), title (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding(root) find this object.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initializer's -1, so hasPendingBindings() stays true until executeBindings() clears it.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind writes no views and only clears the flag.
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
        // Any id is reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Raises the flag again, so hasPendingBindings stays true until the next
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
