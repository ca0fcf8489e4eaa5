/*
 * Binds the offer rate layout with no variables and no observed fields. The constructor collects
 * four views, tags the root with this binding and schedules one pass, and that pass only clears
 * the dirty flag.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ViewOfferRateBindingImpl extends ViewOfferRateBinding  {

    /**
     * The three views with ids take slots 1 to 3 after the root, so mapBindings is sized 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offerRateTitle, 1);
        sViewsWithIds.put(R.id.offerRateCost, 2);
        sViewsWithIds.put(R.id.barrier, 3);
    }
    public long mDirtyFlags = -1L;

    public ViewOfferRateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewOfferRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes 0 local fields. The arguments run barrier, cost, title, which is the reverse of
        // their slot numbers 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Makes this binding retrievable from its root through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
                // runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass has nothing to write beyond clearing the flags.
            mDirtyFlags = 0;
        }
    }
}
