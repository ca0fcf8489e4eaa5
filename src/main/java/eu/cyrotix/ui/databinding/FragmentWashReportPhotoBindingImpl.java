/*
 * Binds the photo capture screen: it observes the view model's capturedBitmap LiveData and
 * switches between a live camera group and a captured-photo frame, and it handles two buttons. One
 * button clears the captured bitmap, and that change flows back through the LiveData observer into
 * a new binding pass. The other stores the photo bytes in the LiveData for the current step and
 * then fires the cancel event. Three dirty bits, for the bitmap, the view model and the initial
 * pass, decide what executeBindings recomputes.
 */
package eu.cyrotix.ui.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.wash.photo.WashReportPhotoViewModel;

public class FragmentWashReportPhotoBindingImpl extends FragmentWashReportPhotoBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Ids 7 to 9 belong to views without binding expressions; slots 0 to 6 come from the layout's
     * binding tags, and slot 4 is kept here as mboundView4 because the base class has no field for
     * it.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.washReportTitle, 7);
        sViewsWithIds.put(R.id.washReportStep, 8);
        sViewsWithIds.put(R.id.capturedImage, 9);
    }
    // views
    public final android.widget.FrameLayout mboundView4;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 reports source 1 and mCallback4 reports source 2 to onClicked.
     */
    public final android.view.View.OnClickListener mCallback4;

    public FragmentWashReportPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentWashReportPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed field count, which gives slot 0 to the capturedBitmap LiveData.
        super(bindingComponent, root, 1
            , (com.otaliastudios.cameraview.CameraView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (eu.cyrotix.base.ui.shared.StepperView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.cameraView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.captureButton.setTag(null);
        this.nextButton.setTag(null);
        this.retakeButton.setTag(null);
        this.statusView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        mCallback4 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 2);
        // Only the listener flag is set at first, yet the first pass also computes visibility,
        // because the 0x7 mask includes 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            this.mViewModel = (WashReportPhotoViewModel) variable;
            synchronized(this) {
                // Marks the view model as replaced, so the next pass moves the LiveData observer
                // to the new model's capturedBitmap.
                mDirtyFlags |= 0x2L;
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
        // Slot 0 is the only observed field; a change in any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // viewModel.capturedBitmap changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WashReportPhotoViewModel viewModel = mViewModel;
        int cameraVisibility = 0;
        int capturedVisibility = 0;
        // Any of the three flags enters here, so a new bitmap, a new view model and the first pass
        // all refresh the visibilities.
        if ((dirtyFlags & 0x7L) != 0) {
            Bitmap bitmap = null;
            // With no view model the bitmap stays null and the observer slot is released, giving
            // the same visibilities as when nothing has been captured.
            LiveData capturedBitmap = viewModel != null ? viewModel.getCapturedBitmap() : null;
            // Registers before reading the value so the binding follows later changes; a different
            // LiveData moves the observer and null removes it.
            updateLiveDataRegistration(0, capturedBitmap);
            if (capturedBitmap != null) {
                bitmap = (Bitmap) capturedBitmap.getValue();
            }
            // Both values come from the same bitmap, so the camera view, retake button and status
            // text always share one visibility, while the slot 4 frame takes the other converter's
            // result.
            capturedVisibility = Converters.goneIfNull(bitmap);
            cameraVisibility = Converters.goneIfNotNull(bitmap);

            this.cameraView.setVisibility(cameraVisibility);
            this.mboundView4.setVisibility(capturedVisibility);
            this.retakeButton.setVisibility(cameraVisibility);
            this.statusView.setVisibility(cameraVisibility);
        }
        // Listeners are attached only on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.captureButton, mCallback3);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.nextButton, mCallback4);
        }
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        WashReportPhotoViewModel viewModel = mViewModel;

        // Clicks made while no view model is set are dropped.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // Clearing the value makes the observer set flag 0x1, so the next pass restores
                // the visibilities used when there is no bitmap.
                viewModel.getCapturedBitmap().setValue(null);
                break;
            case 2: {
                // The step is read from its LiveData at click time; with no value no photo is
                // stored, but the cancel event below still fires.
                Integer stepNumber = viewModel.getCurrentStep().getValue();
                if (stepNumber != null) {
                    // store the photo for the current step
                    switch(stepNumber) {
                        case 1: {
                            viewModel.getFrontOutsidePhoto().setValue(viewModel.getPhotoBytes());
                            break;
                        }
                        case 2: {
                            viewModel.getBackOutsidePhoto().setValue(viewModel.getPhotoBytes());
                            break;
                        }
                        case 3: {
                            viewModel.getFrontInsidePhoto().setValue(viewModel.getPhotoBytes());
                            break;
                        }
                        case 4: {
                            viewModel.getBackInsidePhoto().setValue(viewModel.getPhotoBytes());
                            break;
                        }
                        default: {
                        }
                    }
                }
                // Fired after the store in every case, including an unknown or missing step.
                viewModel.getCancelEvent().setValue(kotlin.Unit.INSTANCE);
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCapturedBitmap()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x4, which still reaches both blocks of executeBindings through the 0x7
            // mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
