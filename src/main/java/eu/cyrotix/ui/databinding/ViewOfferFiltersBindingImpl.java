/*
 * Binds the offer filters layout with no variables and no observed fields. The constructor gathers
 * six views, registers this binding on the root and requests a pass, and executeBindings only
 * resets the dirty flag.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ViewOfferFiltersBindingImpl extends ViewOfferFiltersBinding  {

    /**
     * Slots 1 to 5 follow the order the ids are put here, and slot 0 is the root, so mapBindings
     * is sized 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offerShowHideLayout, 1);
        sViewsWithIds.put(R.id.offerShowHideText, 2);
        sViewsWithIds.put(R.id.offerShowHideTriangle, 3);
        sViewsWithIds.put(R.id.offerHideLine, 4);
        sViewsWithIds.put(R.id.tariffRecycler, 5);
    }
    public long mDirtyFlags = -1L;

    public ViewOfferFiltersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ViewOfferFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes 0 local fields. Each index follows sViewsWithIds: offerHideLine is slot 4 yet
        // is the first argument, and tariffRecycler is slot 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding under R.id.dataBinding on the root for DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, marking the one full pass that the next executeBindings
                // clears.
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
            // Nothing in the layout is bound to data, so the pass only resets the pending flag.
            mDirtyFlags = 0;
        }
    }
}
