/*
 * Connects the wash-instruction dialog to a BaseViewModel through one control: tapping closeButton
 * asks the view model's dispatcher to move from the wash instruction to the wash-report photo.
 * Nothing is observed, so the dirty mask uses two bits: 0x1 for a newly set view model and 0x2 for
 * a full pass. Only 0x2 makes a pass do work, by attaching the click listener. The click handler
 * reads mViewModel at tap time, so a new view model takes effect without any view being rebound.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

public class DialogWashInstructionBindingImpl extends DialogWashInstructionBinding implements OnClickListener.Listener {

    /**
     * Slots 2 to 12 are found by layout id. Slot 0 is the root LinearLayout and slot 1 is
     * closeButton, the only view whose tag the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.washInstructionClose, 2);
        sViewsWithIds.put(R.id.vehicleDetailsImagesLayout, 3);
        sViewsWithIds.put(R.id.aureolaImage, 4);
        sViewsWithIds.put(R.id.vehicleModelImage, 5);
        sViewsWithIds.put(R.id.bonusLabel, 6);
        sViewsWithIds.put(R.id.bonusValue, 7);
        sViewsWithIds.put(R.id.washStep1, 8);
        sViewsWithIds.put(R.id.washStep2, 9);
        sViewsWithIds.put(R.id.washStep3, 10);
        sViewsWithIds.put(R.id.washStep4, 11);
        sViewsWithIds.put(R.id.reportButtonLayout, 12);
    }
    public final View.OnClickListener clickCallback;

    public DialogWashInstructionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots, with indexes 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DialogWashInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (eu.cyrotix.base.ui.instruction.InstructionPointView) bindings[8]
            , (eu.cyrotix.base.ui.instruction.InstructionPointView) bindings[9]
            , (eu.cyrotix.base.ui.instruction.InstructionPointView) bindings[10]
            , (eu.cyrotix.base.ui.instruction.InstructionPointView) bindings[11]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.closeButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A single callback for the single clickable view; onClicked does not look at its id.
        clickCallback = new OnClickListener(this, 1);
        synchronized(this) {
            // 0x2 makes the first pass attach the listener to closeButton.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.closeButton, clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns without effect when either the view model or its dispatcher is null at tap time;
     * otherwise it triggers the navigation.
     */
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.dispatcher != null
        boolean viewModelDispatcherJavaLangObjectNull = false;
        // viewModel
        BaseViewModel viewModel = mViewModel;
        // viewModel.dispatcher
        NavigationDispatcher viewModelDispatcher = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // read viewModel.dispatcher
            viewModelDispatcher = viewModel.getDispatcher();

            viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);
            if (viewModelDispatcherJavaLangObjectNull) {

                viewModelDispatcher.washInstructionToWashReportPhoto();
            }
        }
    }

    /**
     * The all-ones start value is replaced by 0x2 in the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is taken, and other ids return false; the cast to BaseViewModel
        // throws ClassCastException for another type. The pass this triggers carries only 0x1 and
        // changes no views.
        if (1 == variableId) {
            mViewModel = (BaseViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always false: with zero local fields, nothing is registered to report changes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets to the full-pass bit, so the next pass re-attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
