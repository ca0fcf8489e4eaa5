/*
 * Maps one bundle row inside a CardView root, with seven views found by id into slots 1 to 7 and
 * passed to the base class. There are no variables, listeners or observers, so binding passes only
 * clear the dirty flag.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListBundlesBindingImpl extends ListBundlesBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table: car image 1, price 2, title 3, distance price 4, divider
        // 5, expiry date 6 and buy button 7.
        sViewsWithIds.put(R.id.listBundleCarImage, 1);
        sViewsWithIds.put(R.id.listBundlePrice, 2);
        sViewsWithIds.put(R.id.listBundleTitle, 3);
        sViewsWithIds.put(R.id.listBundleDistancePrice, 4);
        sViewsWithIds.put(R.id.listBundleDivider, 5);
        sViewsWithIds.put(R.id.listBundleExpireDate, 6);
        sViewsWithIds.put(R.id.listBundleBuy, 7);
    }

    public ListBundlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the card root plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ListBundlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 7, 1, 4, 5, 6, 2 and 3 so each view matches the constructor's button,
        // image, distance price, divider, expiry, price and title parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the card.
        root.setTag(R.id.dataBinding, this);
        // Marks one pass as pending until executeBindings runs.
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
        // There is nothing to bind; the pass only clears the flag.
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
