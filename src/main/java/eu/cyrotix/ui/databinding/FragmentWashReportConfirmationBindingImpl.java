/*
 * Binds the wash report confirmation layout: it maps the layout's views into the base class
 * fields, wires five views to one shared click dispatcher, and routes each click to the current
 * WashReportConfirmationViewModel. A click on any of the four image views deletes one stored photo
 * file and then navigates back. The confirm button calls onApply instead. The view model is read
 * only at click time, so the listeners are attached once and a later setVariable never needs to
 * reattach them. All dirty state lives in mDirtyFlags and is guarded by synchronizing on this.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.utils.WashUtils;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.wash.confirmation.WashReportConfirmationViewModel;

public class FragmentWashReportConfirmationBindingImpl extends FragmentWashReportConfirmationBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array; slots 0 to 5 are filled from the views the layout tags for binding.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.washReportTitle, 6);
        sViewsWithIds.put(R.id.middle, 7);
        sViewsWithIds.put(R.id.washReportConfirmFrontOutsidePhoto, 8);
        sViewsWithIds.put(R.id.washReportConfirmBackOutsidePhoto, 9);
        sViewsWithIds.put(R.id.washReportConfirmFrontInsidePhoto, 10);
        sViewsWithIds.put(R.id.washReportConfirmBackInsidePhoto, 11);
    }
    // listeners
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback passes its own source id to onClicked, and the field suffixes do not match
     * those ids: mCallback5 reports 5, mCallback10 reports 3, mCallback6 reports 4, mCallback9
     * reports 1 and mCallback7 reports 2.
     */
    public final android.view.View.OnClickListener mCallback10;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback7;

    public FragmentWashReportConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, one slot for each index from 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentWashReportConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Clears the binding tags the mapping step read, since these views are now held in fields.
        this.iconImage1.setTag(null);
        this.iconImage2.setTag(null);
        this.iconImage3.setTag(null);
        this.iconImage4.setTag(null);
        this.confirmButton.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 5);
        mCallback10 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 3);
        mCallback6 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 4);
        mCallback9 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        mCallback7 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 2);
        // Starts with only the listener flag set, so the first pass attaches the click listeners;
        // requestRebind schedules that pass rather than running it now.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is, after a change and before executeBindings has
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            this.mViewModel = (WashReportConfirmationViewModel) variable;
            synchronized(this) {
                // Marks the view model as changed, but executeBindings tests only 0x2, so this
                // flag alone updates no view; the listeners pick up the new model at the next
                // click.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of this layout is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change made while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and after invalidateAll, never for a view model change alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // The source ids do not follow the field order: iconImage1 reports 4, iconImage2
            // reports 2, iconImage3 reports 3, iconImage4 reports 1 and confirmButton reports 5.
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.iconImage1, mCallback6);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.iconImage2, mCallback7);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.iconImage3, mCallback10);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.iconImage4, mCallback9);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.confirmButton, mCallback5);
        }
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        WashReportConfirmationViewModel viewModel = mViewModel;

        // Clicks made before a view model is set, or after it is set to null, do nothing.
        if (viewModel == null) {
            return;
        }
        // sourceId 1-4: photo thumbnails, 5: send button
        switch (sourceId) {
            // For example, tapping iconImage4 arrives here as source 1, deletes
            // frontOutsidePhotoFile.jpg through WashUtils and only then asks the dispatcher to go
            // back.
            case 1:
                WashUtils.INSTANCE.deleteFile("frontOutsidePhotoFile.jpg");
                viewModel.getDispatcher().navigateBack();
                break;
            case 2:
                WashUtils.INSTANCE.deleteFile("backOutsidePhotoFile.jpg");
                viewModel.getDispatcher().navigateBack();
                break;
            case 3:
                WashUtils.INSTANCE.deleteFile("frontInsidePhotoFile.jpg");
                viewModel.getDispatcher().navigateBack();
                break;
            case 4:
                WashUtils.INSTANCE.deleteFile("backInsidePhotoFile.jpg");
                viewModel.getDispatcher().navigateBack();
                break;
            // Source 5 leaves every photo file in place and hands the click to the view model.
            case 5:
                viewModel.onApply();
                break;
            default:
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with the listener flag, the only one executeBindings acts on, so
            // a full invalidation reattaches the five click listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
