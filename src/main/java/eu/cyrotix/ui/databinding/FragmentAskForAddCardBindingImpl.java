/*
 * Binds the add-card confirmation layout, which has no variables and no observed data. The class
 * only finds its views, tags the root with itself, and clears its dirty bit when a pass runs.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class FragmentAskForAddCardBindingImpl extends FragmentAskForAddCardBinding {

    /**
     * Slots 1 to 5 are found by id and slot 0 is the root LinearLayout. Example:
     * askForCardAcceptBtn is slot 5 and becomes acceptButton.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.birdmanImage, 1);
        sViewsWithIds.put(R.id.addCardConfirmationContent, 2);
        sViewsWithIds.put(R.id.addCardConfirmationInfo, 3);
        sViewsWithIds.put(R.id.askForCardDeclineBtn, 4);
        sViewsWithIds.put(R.id.askForCardAcceptBtn, 5);
    }

    public FragmentAskForAddCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentAskForAddCardBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 0 because nothing is observed. Slot 4, the decline button id, becomes
        // declineButton.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Whatever id and value arrive, nothing is stored and the method returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to apply, the pass only clears the bits, which turns hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Sets the single initial-binding bit and schedules a pass that only clears it again.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
