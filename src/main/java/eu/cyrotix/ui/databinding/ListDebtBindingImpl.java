/*
 * Concrete binding for list_debt without variables. mapBindings collects seven views, and the
 * private constructor passes them to the parent in its parameter order, clears the root's tag and
 * stores this binding on the root. mDirtyFlags then only marks whether a rebind is pending, and
 * every read and write of it goes through the instance lock.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListDebtBindingImpl extends ListDebtBinding  {

    /**
     * Six ids fill slots 1 to 6, from payButton to debtListMainLabel; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.payButton, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.debtListMainTitle, 2);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.debtListMainContent, 3);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.debtListMainValue, 4);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.debtListMainDate, 5);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.debtListMainLabel, 6);
    }
    public long mDirtyFlags = -1L;

    public ListDebtBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ListDebtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: debtListMainContent is
        // slot 3, debtListMainDate slot 5, the label slot 6, the title slot 2, the value slot 4,
        // the root slot 0 and the button slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[1]
            );
        // rootLayout is slot 0, so this clears the root's own tag.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Leaves only bit 0 set, so hasPendingBindings() reports a pending state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // Nothing to bind; only clears the pending flags.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
