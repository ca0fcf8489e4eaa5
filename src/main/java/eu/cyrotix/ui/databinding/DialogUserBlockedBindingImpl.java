/*
 * Wires the blocked-user dialog's views into its superclass without binding any data. All six
 * views are found by layout id into slots 1 to 6, with slot 0 being the root LinearLayout. The
 * dirty mask only ever carries the full-pass bit 0x1, which executeBindings clears without
 * touching any view.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class DialogUserBlockedBindingImpl extends DialogUserBlockedBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeImage, 1);
        sViewsWithIds.put(R.id.userBlockedTitle, 2);
        sViewsWithIds.put(R.id.birdmanImage, 3);
        sViewsWithIds.put(R.id.userBlockedContent, 4);
        sViewsWithIds.put(R.id.addCardButton, 5);
        sViewsWithIds.put(R.id.addFundsButton, 6);
    }

    public DialogUserBlockedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogUserBlockedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, as nothing is observed; to match, onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The initial 0x1 makes hasPendingBindings report true until the first pass clears it.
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
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Overwritten with 0x1 in the constructor body, right after this initializer runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Setting 0x1 and requesting a rebind only leads to a pass that clears the bit again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
