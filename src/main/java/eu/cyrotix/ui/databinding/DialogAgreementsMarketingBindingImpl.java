/*
 * Concrete binding for the marketing agreement dialog, a ConstraintLayout root with six mapped
 * views and no variables. The constructor maps seven slots, forwards them to the base class, links
 * the binding to the root and schedules a pass. Passes only clear the dirty flag, so
 * hasPendingBindings is false once one has run.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class DialogAgreementsMarketingBindingImpl extends DialogAgreementsMarketingBinding {

    /**
     * The layout ids take slots 1 to 6. The close image is found under R.id.dialogCustomCloseBtn
     * and the next button under R.id.agreementsMarketingNextBtn, not under their field names.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogCustomCloseBtn, 1);
        sViewsWithIds.put(R.id.birdmanImage, 2);
        sViewsWithIds.put(R.id.agreementsMarketingTitle, 3);
        sViewsWithIds.put(R.id.agreementsMarketingContent, 4);
        sViewsWithIds.put(R.id.agreementsMarketingSwitch, 5);
        sViewsWithIds.put(R.id.agreementsMarketingNextBtn, 6);
    }

    public DialogAgreementsMarketingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogAgreementsMarketingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: dialogCustomCloseBtn is slot 1 and ends as closeButtonImage,
        // agreementsMarketingSwitch is slot 5 and ends as marketingSwitch, and
        // agreementsMarketingNextBtn is slot 6 and ends as nextButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * Resets to the same 0x1 the constructor uses and schedules another pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
