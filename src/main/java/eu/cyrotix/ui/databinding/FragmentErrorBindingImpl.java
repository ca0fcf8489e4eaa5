/*
 * Locates the error screen's views by id and hands them to FragmentErrorBinding, but binds no
 * data. There are no variables and no observed values, so executeBindings only clears the pending
 * bit. Bit 0x1 is the only flag and stands for a full rebind.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class FragmentErrorBindingImpl extends FragmentErrorBinding {

    /**
     * Maps the six view ids to slots 1 to 6; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorDisplayCloseBtn, 1);
        sViewsWithIds.put(R.id.errorDisplayImage, 2);
        sViewsWithIds.put(R.id.errorDisplayTitle, 3);
        sViewsWithIds.put(R.id.errorDisplayMessage, 4);
        sViewsWithIds.put(R.id.errorDisplayGoToSettingsBtn, 5);
        sViewsWithIds.put(R.id.errorDisplayAgreeBtn, 6);
    }

    public FragmentErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentErrorBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass just clears the flag, and hasPendingBindings turns
            // false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding pending again; the next pass only clears the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
