/*
 * Binds the offer layout with no variables and no observed fields. The constructor collects five
 * views by id, tags the root with itself and requests one pass. executeBindings then has nothing
 * to write, so it only clears the pending flag.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ViewOfferBindingImpl extends ViewOfferBinding  {

    /**
     * Slot 0 is the root and slots 1 to 4 are the four views with ids, which is why mapBindings is
     * sized 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tariffRecycler, 1);
        sViewsWithIds.put(R.id.offerShowHideLayout, 2);
        sViewsWithIds.put(R.id.offerShowHideText, 3);
        sViewsWithIds.put(R.id.offerShowHideTriangle, 4);
    }
    public long mDirtyFlags = -1L;

    public ViewOfferBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes 0 local fields. Each index follows sViewsWithIds, while the argument order
        // follows the superclass constructor: tariffRecycler sits in slot 1 but is passed last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding under R.id.dataBinding so DataBindingUtil.getBinding can return it
        // for the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit 0x1 is used. It stays set, and hasPendingBindings
                // stays true, until executeBindings runs.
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
            // No view value depends on data, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
