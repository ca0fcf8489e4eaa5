/*
 * Binds a summary cost row. mapBindings() collects the label, cost, description and divider views
 * into a five-slot array. The private constructor reorders them for SummaryCostItemBinding and
 * registers this binding on the root view. The overrides keep only mDirtyFlags, under the lock on
 * this: it is 0x1 after construction or invalidateAll() and zero after executeBindings().
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SummaryCostItemBindingImpl extends SummaryCostItemBinding {

    /**
     * label maps to 1, cost to 2, description to 3 and divider to 4; slot 0 is the
     * ConstraintLayout root, so mapBindings() gets a count of 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.label, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.cost, 2);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.description, 3);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.divider, 4);
    }

    public SummaryCostItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    // Receives the views found by id, indexed as in sViewsWithIds
    private SummaryCostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 2, 3, 4 and 1 in that order, matching the superclass order of cost,
        // description, divider, label.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes the binding retrievable from root through DataBindingUtil.getBinding().
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        synchronized(this) {
                // Only bit 0 stays set, so hasPendingBindings() is true until executeBindings() runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings(), which only zeroes the flags.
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
            // Back to the state construction leaves, with one rebind pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
