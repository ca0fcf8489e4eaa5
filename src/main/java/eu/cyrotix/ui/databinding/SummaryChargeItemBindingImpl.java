/*
 * Binds a summary charge row. mapBindings() fills a four-slot array from the id table, and the
 * private constructor passes the image, cost and label views to SummaryChargeItemBinding and tags
 * the root with this binding. The overrides only manage mDirtyFlags, under the lock on this: it
 * stays at 0x1 from construction or invalidateAll() until executeBindings() zeroes it.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SummaryChargeItemBindingImpl extends SummaryChargeItemBinding {

    /**
     * cardImage maps to 1, label to 2 and cost to 3; slot 0 is the root, hence the count of 4
     * passed to mapBindings().
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.cardImage, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.label, 2);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.cost, 3);
    }

    public SummaryChargeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    // Receives the views found by id, indexed as in sViewsWithIds
    private SummaryChargeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cost comes from slot 3 and label from slot 2, matching the superclass order of
        // cardImage, cost, label rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) finds this binding through this tag.
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        synchronized(this) {
                // Only bit 0 is left set, so hasPendingBindings() is true until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and object, and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Same value as construction leaves, so a rebind is pending again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
