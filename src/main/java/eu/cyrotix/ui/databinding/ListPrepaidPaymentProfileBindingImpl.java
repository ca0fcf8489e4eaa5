/*
 * Binds a layout whose root is itself the RadioButton. With no id map, mapBindings fills a
 * one-slot array holding only the root, which the constructor passes up as radioButton. A dirty
 * flag, guarded by the object's lock, is set to 1 on construction and by invalidateAll (each
 * followed by requestRebind) and cleared by executeBindings.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ListPrepaidPaymentProfileBindingImpl extends ListPrepaidPaymentProfileBinding  {

    public long mDirtyFlags = -1L;

    public ListPrepaidPaymentProfileBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Size 1 with a null id map: the only view found is the root at slot 0.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 1, null, null));
    }
    private ListPrepaidPaymentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[0]
            );
        // radioButton and root are the same view here, so this clears the root's plain tag.
        this.radioButton.setTag(null);
        // The keyed tag is kept apart from the plain tag, so clearing one leaves the other in
        // place.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initializer's -1, so hasPendingBindings() is true until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; the radio button is not changed.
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
        // Every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always answers false.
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
