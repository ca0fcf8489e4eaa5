/*
 * Drives the visibility of a dialog's views from a DradaFenViewModel. The loading and locked
 * LiveData are observed in slots 0 and 1, and the vehicle type is read each time the view model is
 * set or everything is invalidated. setViewModel(), onFieldChange() and invalidateAll() raise bits
 * in mDirtyFlags and request a rebind. executeBindings() takes and clears the bits under the lock,
 * converts the booleans through Converters into visibility values, and applies them only to the
 * views tied to the raised bits. The bits are 1 for loading, 2 for locked, 4 for the view model
 * and 8 for everything.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.domain.model.VehicleType;
import eu.cyrotix.base.ui.shared.BirdmanHintView;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.rental.active.dradafen.DradaFenViewModel;

public class DialogDradaFenBindingImpl extends DialogDradaFenBinding {

    /**
     * Only the image needs an id lookup, at index 11 of the 12-slot array. The views at the other
     * indices have their tags cleared by the constructor after mapping.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.birdmanImage, 11);
    }

    public long mDirtyFlags = -1L;
    /**
     * These views have no field in the base class and are kept here because executeBindings() sets
     * their visibility.
     */
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final BirdmanHintView hintView;
    public final FrameLayout thirdFrame;

    public DialogDradaFenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogDradaFenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: slot 0 is loading and slot 1 is locked.
        // The same ids are used in updateLiveDataRegistration() and onFieldChange().
        super(bindingComponent, root, 2, (ImageView) bindings[11], (ImageView) bindings[10], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[3], (ImageView) bindings[2], (Button) bindings[9]);

        actionButton.setTag(null);
        actionIcon.setTag(null);
        lockIcon.setTag(null);
        lockTitle.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);
        this.firstFrame = (FrameLayout) bindings[1];
        this.firstFrame.setTag(null);
        this.secondFrame = (FrameLayout) bindings[6];
        this.secondFrame.setTag(null);
        this.hintView = (BirdmanHintView) bindings[7];
        this.hintView.setTag(null);
        this.thirdFrame = (FrameLayout) bindings[8];
        this.thirdFrame.setTag(null);
        statusIcon.setTag(null);
        statusText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 8 alone matches all three masks, 13, 14 and 12, so the first pass reads every
            // value.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DradaFenViewModel viewModel = this.mViewModel;
        VehicleType viewModelVehicleType = null;
        LiveData<Boolean> viewModelLoading = null;
        int convertersInvisibleIfFalseLoadingGetValue = 0;
        int convertersGoneIfFalseLoadingGetValue = 0;
        int convertersGoneIfFalseNotLoadingGetValue = 0;
        int viewModelVehicleTypeCarVisibility = 0;
        LiveData<Boolean> viewModelLocked = null;
        int convertersInvisibleIfFalseLockedGetValue = 0;
        int convertersGoneIfFalseLockedGetValue = 0;
        int convertersGoneIfFalseNotLockedGetValue = 0;

        // The mask 13 is bits 1, 4 and 8 for loading, 14 is bits 2, 4 and 8 for locked, and 12 is
        // bits 4 and 8 for the vehicle type.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model yields the visibilities computed for false.
                boolean loadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                convertersInvisibleIfFalseLoadingGetValue = Converters.invisibleIfFalse(loadingGetValue);
                convertersGoneIfFalseLoadingGetValue = Converters.goneIfFalse(loadingGetValue);
                // The negated value gives actionIcon the opposite rule to actionButton and
                // hintView.
                convertersGoneIfFalseNotLoadingGetValue = Converters.goneIfFalse(!loadingGetValue);
            }
            if ((dirtyFlags & 14L) != 0) {
                if (viewModel != null) {
                    viewModelLocked = viewModel.getLocked();
                }
                updateLiveDataRegistration(1, viewModelLocked);
                boolean lockedGetValue = ViewDataBinding.safeUnbox(viewModelLocked != null ? viewModelLocked.getValue() : null);
                convertersInvisibleIfFalseLockedGetValue = Converters.invisibleIfFalse(lockedGetValue);
                convertersGoneIfFalseLockedGetValue = Converters.goneIfFalse(lockedGetValue);
                convertersGoneIfFalseNotLockedGetValue = Converters.goneIfFalse(!lockedGetValue);
            }
            // The vehicle type is not LiveData, so a change to it alone raises no bit; it is
            // re-read only when bit 4 or bit 8 is set.
            if ((dirtyFlags & 12L) != 0) {
                if (viewModel != null) {
                    viewModelVehicleType = viewModel.getVehicleType();
                }
                // Only CAR passes true. Any other type, or null when there is no view model,
                // passes false for both lockTitle and statusText.
                viewModelVehicleTypeCarVisibility = Converters.goneIfFalse(viewModelVehicleType == VehicleType.CAR);
            }
        }

        if ((13L & dirtyFlags) != 0) {
            this.actionButton.setVisibility(convertersGoneIfFalseLoadingGetValue);
            this.actionIcon.setVisibility(convertersGoneIfFalseNotLoadingGetValue);
            this.hintView.setVisibility(convertersGoneIfFalseLoadingGetValue);
            this.lockIcon.setVisibility(convertersInvisibleIfFalseLoadingGetValue);
        }

        if ((12L & dirtyFlags) != 0) {
            this.lockTitle.setVisibility(viewModelVehicleTypeCarVisibility);
            this.statusText.setVisibility(viewModelVehicleTypeCarVisibility);
        }

        // For example, when the locked LiveData changes, onFieldChange(1, ..., 0) sets bit 2, so
        // 15 and 14 match but 13 and 12 do not. Only firstFrame, secondFrame, thirdFrame and
        // statusIcon get a new visibility.
        if ((14L & dirtyFlags) != 0) {
            this.firstFrame.setVisibility(convertersInvisibleIfFalseLockedGetValue);
            this.secondFrame.setVisibility(convertersGoneIfFalseNotLockedGetValue);
            this.thirdFrame.setVisibility(convertersGoneIfFalseLockedGetValue);
            this.statusIcon.setVisibility(convertersGoneIfFalseNotLockedGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int arg0, Object arg1, int arg2) {
        switch (arg0) {
            case 0: {
                LiveData<Boolean> viewModelLoading = (LiveData<Boolean>) arg1;
                // A field id other than 0 is ignored and returns false, so no rebind follows.
                if (arg2 != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                LiveData<Boolean> viewModelLocked = (LiveData<Boolean>) arg1;
                if (arg2 != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            // Routes through setViewModel() so that the dirty bit and the property notification
            // happen on both entry points.
            setViewModel((DradaFenViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DradaFenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 matches masks 13, 14 and 12, so every value is re-read and the LiveData
            // registrations move to the new view model's LiveData.
            mDirtyFlags |= 4L;
        }
        // Announces property 1, the same id that setVariable() accepts, to observers of this
        // binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any pending bits; 8 alone still selects every branch.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
