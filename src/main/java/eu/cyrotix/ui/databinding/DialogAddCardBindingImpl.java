/*
 * Concrete binding for the add-card dialog, a LinearLayout root with six mapped views and no
 * variables. The constructor maps seven slots, passes six views to the base class in its parameter
 * order, stores the binding on the root and requests a pass. executeBindings only resets
 * mDirtyFlags.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class DialogAddCardBindingImpl extends DialogAddCardBinding {

    /**
     * The layout ids take slots 1 to 6, and slot 0 is the root, which gives the 7 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeImage, 1);
        sViewsWithIds.put(R.id.birdmanImage, 2);
        sViewsWithIds.put(R.id.addCardDialogTitle, 3);
        sViewsWithIds.put(R.id.addCardContent, 4);
        sViewsWithIds.put(R.id.addCardAddNew, 5);
        sViewsWithIds.put(R.id.addCardChooseFromList, 6);
    }

    public DialogAddCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: R.id.addCardAddNew maps to 5, so bindings[5] becomes addCardAddNewButton.
        // addCardChooseFromList maps to 6 and becomes addCardChooseButton, and addCardContent at 4
        // becomes addCardContentText.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets later lookups on the root view find this
        // instance.
        root.setTag(R.id.dataBinding, this);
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
