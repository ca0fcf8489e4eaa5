/*
 * Concrete binding for the text point layout, a LinearLayout root holding a dot image and a text
 * view, with no variables. The constructor maps three slots, passes the dot and the text to the
 * base class, stores the binding on the root and starts a pass that only resets mDirtyFlags.
 */
package eu.cyrotix.base.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ViewInstructionTextPointBindingImpl extends ViewInstructionTextPointBinding {

    /**
     * The ids map to slots 1 and 2, and slot 0 is kept for the root, hence the count of 3 given to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.instructionPointDot, 1);
        sViewsWithIds.put(R.id.instructionPointText, 2);
    }

    public ViewInstructionTextPointBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewInstructionTextPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The flag is set before requestRebind, so the scheduled pass sees a pending change, and
        // hasPendingBindings reports one until then.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Marks the binding dirty again; the resulting pass only clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
