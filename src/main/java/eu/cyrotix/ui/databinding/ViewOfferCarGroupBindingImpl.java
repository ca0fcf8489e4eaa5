/*
 * Binds the car-group layout with no variables and no observed fields. The constructor collects
 * three views, tags the root with this binding and schedules one pass, and that pass only clears
 * the dirty flag.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ViewOfferCarGroupBindingImpl extends ViewOfferCarGroupBinding  {

    /**
     * The two views with ids take slots 1 and 2 after the root in slot 0, so mapBindings is sized
     * 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carIcon, 1);
        sViewsWithIds.put(R.id.name, 2);
    }
    public long mDirtyFlags = -1L;

    public ViewOfferCarGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewOfferCarGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes 0 local fields. The casts must match the layout: slot 1 is carIcon as an
        // ImageView and slot 2 is name as a TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root through
        // R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it makes hasPendingBindings true until the
                // next executeBindings.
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
            // The layout has no expressions, so clearing the pending flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
