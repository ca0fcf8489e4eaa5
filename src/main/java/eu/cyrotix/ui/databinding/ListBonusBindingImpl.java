/*
 * Maps one bonus row inside a CardView root, with five views found by id into slots 1 to 5 and
 * passed to the base class. There are no variables, listeners or observers, so binding passes only
 * clear the dirty flag.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListBonusBindingImpl extends ListBonusBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table: valid-to 1, value 2, name 3, to-use 4 and label 5.
        sViewsWithIds.put(R.id.bonusValidTo, 1);
        sViewsWithIds.put(R.id.bonusValue, 2);
        sViewsWithIds.put(R.id.bonusName, 3);
        sViewsWithIds.put(R.id.bonusToUse, 4);
        sViewsWithIds.put(R.id.bonusLabel, 5);
    }

    public ListBonusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the card root plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ListBonusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 5, 3, 4, 1 and 2 so each view matches the constructor's label, name,
        // to-use, valid-to and value parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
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
