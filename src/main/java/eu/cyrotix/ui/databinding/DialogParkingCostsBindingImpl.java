/*
 * Binds a dialog layout in which the confirm button's click is the only thing wired. The
 * constructor casts the inflated views into the superclass fields and tags the root with this
 * binding. It then marks the first pass dirty, and executeBindings later attaches mCallback1 to
 * confirmButton. setVariable stores the view model, and onClicked reads it only when a click
 * happens. The dirty flags, guarded by synchronized(this), are the only state that the setters and
 * the binding pass share.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

/**
 * Binds the parking-costs dialog. Only the confirm button gets data: a click listener that opens
 * going back through the view model's dispatcher.
 */
public class DialogParkingCostsBindingImpl extends DialogParkingCostsBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Maps each layout view id to a slot in the bindings array. Slots 0 and 1 are not in this map:
     * the constructor reads them as the root LinearLayout and a Button, which is why the mapped
     * slots start at 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.swipeImage, 2);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.specialParkingExtraChargeTitle, 3);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.birdmanImage, 4);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.parkingCostContent, 5);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.parkingCostAcceptBtn, 6);
    }
    /**
     * Created once in the constructor with this binding as listener and source id 1. onClicked
     * ignores the id because this is the only callback.
     */
    public final android.view.View.OnClickListener mCallback1;

    public DialogParkingCostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 and 1, plus the five ids mapped in sViewsWithIds (slots 2 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogParkingCostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the binding can be
        // found again from the view.
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        mCallback1 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback1 is assigned, so the first pass that attaches it never sees a
        // null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 is the bit that makes executeBindings
                // attach the listener. A fresh binding holds 0x2, so hasPendingBindings returns
                // true until the first executeBindings.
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
        // variable id 1 holds the view model
        if (1 == variableId) {
            // A value that is not a BaseViewModel throws ClassCastException. Null is accepted, and
            // later clicks then do nothing.
            this.mViewModel = (eu.cyrotix.ui.core.BaseViewModel) variable;
            synchronized(this) {
                // Bit 0x1 is recorded, but executeBindings tests only 0x2. A new view model
                // therefore triggers a pass that attaches nothing, and clicks still see it through
                // mViewModel.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            // Any other id reports false, meaning the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed is 0), so no change
        // can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the lock means a setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Example: flags 0x3 attach the listener once, while flags 0x1 attach nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.confirmButton, mCallback1);
        }
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model at click time. With no view model or no dispatcher, the
        // click is ignored.
        eu.cyrotix.ui.core.BaseViewModel viewModel = mViewModel;
        eu.cyrotix.ui.navigation.NavigationDispatcher viewModelDispatcher = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelDispatcher = viewModel.getDispatcher();
            if (viewModelDispatcher != null) {
                viewModelDispatcher.navigateBack();
            }
        }
    }
    // bit 0x1: view model set, bit 0x2: initial binding pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
