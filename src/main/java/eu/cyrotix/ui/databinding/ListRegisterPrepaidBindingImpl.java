/*
 * Builds the binding for a prepaid-registration card. VIEW_IDS gives mapBindings the slot of each
 * view, and the private constructor casts those slots into the parent's fields. The only state is
 * a dirty flag under the object's lock. The constructor and invalidateAll set it and call
 * requestRebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ListRegisterPrepaidBindingImpl extends ListRegisterPrepaidBinding  {

    /**
     * Six ids in slots 1 to 6; for example, listRegisterPrepaidBuyBtn is slot 6 and becomes the
     * Button.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.prepaidTitle, 1);
        VIEW_IDS.put(R.id.listRegisterPrepaidPrepaidValue, 2);
        VIEW_IDS.put(R.id.indefinitelyLabel, 3);
        VIEW_IDS.put(R.id.listRegisterPrepaidBonusValue, 4);
        VIEW_IDS.put(R.id.listRegisterPrepaidBonusActiveDays, 5);
        VIEW_IDS.put(R.id.listRegisterPrepaidBuyBtn, 6);
    }

    public long mDirtyFlags = -1L;

    public ListRegisterPrepaidBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 7 entries: slot 0 for the root plus slots 1 to 6 from VIEW_IDS.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, null, VIEW_IDS));
    }
    private ListRegisterPrepaidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is passed first because the parent's first view parameter is
        // indefinitelyLabel. Reordering these casts would give fields the wrong views without a
        // compile error wherever the types match.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initializer's -1, so hasPendingBindings() stays true until executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view changes; only the pending state ends.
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
        // Reports success for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is handled.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
