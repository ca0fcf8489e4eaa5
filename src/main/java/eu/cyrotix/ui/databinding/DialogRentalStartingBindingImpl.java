/*
 * Maps the rental starting layout's views into the base binding and binds no data. The constructor
 * fills five slots, with the root at 0 and the ids from sViewsWithIds at 1 to 4. It casts them
 * into the superclass parameters, tags the root and schedules a first pass. executeBindings only
 * clears the dirty flag.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

public class DialogRentalStartingBindingImpl extends DialogRentalStartingBinding {

    /**
     * Trace: carOpeningContent is slot 3 and is passed as the second view, so it becomes
     * titleText. carOpeningTitle, slot 2, becomes contentText. The birdmanImage view at slot 1 is
     * passed as claimImage and dropped.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.birdmanImage, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.carOpeningTitle, 2);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.carOpeningContent, 3);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.carOpeningProgressBar, 4);
    }

    public DialogRentalStartingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogRentalStartingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only dirty bit, and hasPendingBindings reports true while it is set.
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
        // Every id is accepted and ignored, so setting any variable returns true and has no
        // effect.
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
            // Clearing the flag is the whole pass, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // bit 0x1: initial binding pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
