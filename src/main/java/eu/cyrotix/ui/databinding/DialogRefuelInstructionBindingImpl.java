/*
 * Maps the refuel instruction layout's views into the base binding, and its binding passes have
 * nothing to bind. The constructor fills a ten-slot array: slot 0 is the root and slots 1 to 9
 * come from sViewsWithIds. It casts each slot into the superclass parameters, tags the root with
 * this binding and marks it dirty. setVariable accepts the view-model id but keeps nothing, and
 * executeBindings only clears the dirty flags.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

public class DialogRefuelInstructionBindingImpl extends DialogRefuelInstructionBinding {

    /**
     * The slot number decides which constructor argument a view becomes. Example: bonusValue is
     * slot 6 and is passed as the third view, so the base class stores it as titleText.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.washInstructionClose, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.vehicleDetailsImagesLayout, 2);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.aureolaImage, 3);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.vehicleModelImage, 4);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.bonusLabel, 5);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.bonusValue, 6);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.refuelStep1, 7);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.refuelStep2, 8);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.refuelStep3, 9);
    }

    public DialogRefuelInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DialogRefuelInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (eu.cyrotix.base.ui.instruction.InstructionPointView) bindings[7]
            , (eu.cyrotix.base.ui.instruction.InstructionPointView) bindings[8]
            , (eu.cyrotix.base.ui.instruction.InstructionPointView) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        // Sets the dirty flag so that a first pass is scheduled; hasPendingBindings stays true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets.
                mDirtyFlags = 0x2L;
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
        // variable id 1 is the view model; this layout does not keep it
        if (1 == variableId) {
            // The cast still runs, so a value that is not a BaseViewModel throws
            // ClassCastException. A matching value is discarded, and the method returns true.
            eu.cyrotix.ui.core.BaseViewModel viewModel = (eu.cyrotix.ui.core.BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (count 0), so nothing can change here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // bit 0x2: initial binding pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
