/*
 * Binds the driving licence photo screen's views to a DrivingLicencePhotoViewModel. The view model
 * arrives through setVariable, and three of its LiveData values are observed as local fields 0 to
 * 2. Each change sets a bit in mDirtyFlags: 0x1 for error, 0x2 for loading, 0x4 for the bitmap,
 * 0x8 for a new view model and 0x10 for a full rebind. executeBindings then takes a snapshot of
 * those bits and updates only the views whose mask matches. Clicks on three views come back
 * through onClicked, which calls into the view model.
 */
package eu.cyrotix.ui.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoViewModel;

/**
 * Implements the callback Listener so the three OnClickListener callbacks built in the constructor
 * can route clicks by source id into the single onClicked method.
 */
public class FragmentDrivingLicencePhotoBindingImpl extends FragmentDrivingLicencePhotoBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to slots 11 to 17 of the bindings array that mapBindings fills; slots 0
     * to 10 hold the root and the views bound by expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Views bound by expressions but not exposed by the base class; each number is the view's slot
     * in the bindings array.
     */
    public final ImageView mboundView2;
    public final ImageView mboundView3;
    public final LinearLayout mboundView4;
    public final ImageButton mboundView5;
    public final TextView mboundView6;
    public final LinearLayout mboundView7;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor replaces
     * it with 0x10; every read and write happens while holding this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drivingLicencePhotoTitle, 11);
        sViewsWithIds.put(R.id.drivingLicencePhotoSubtitle, 12);
        sViewsWithIds.put(R.id.hint1, 13);
        sViewsWithIds.put(R.id.cameraLayout, 14);
        sViewsWithIds.put(R.id.cameraPreview, 15);
        sViewsWithIds.put(R.id.capturedImage, 16);
        sViewsWithIds.put(R.id.hint2, 17);
    }

    /**
     * Passes 18 because slots 0 to 17 are used: 0 to 10 for views bound by expressions and 11 to
     * 17 for the id-mapped views above.
     */
    public FragmentDrivingLicencePhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentDrivingLicencePhotoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count 3 matches the three LiveData ids 0 to 2 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[1]
                , (com.otaliastudios.cameraview.CameraView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.Button) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.Button) bindings[10]
                );
        // Clears the view tags that mapBindings used to locate the bound views.
        this.cameraContainer.setTag(null);
        this.captureButton.setTag(null);
        this.retakeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.confirmButton.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 to 3 select the case in onClicked. mCallback1 goes to
        // mboundView5, mCallback2 to retakeButton and mCallback3 to captureButton.
        this.mCallback2 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 2);
        this.mCallback1 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        this.mCallback3 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 3);
        // 0x10 lies inside every mask that executeBindings tests, so the first pass binds every
        // view and also attaches the click listeners.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    // variable id 1 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Setting the view model marks bit 0x8, which every value mask in executeBindings
        // includes. The next pass therefore re-reads isProcessing and all three LiveData and moves
        // the observers to the new model. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            this.mViewModel = (DrivingLicencePhotoViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Receives the local field id of the LiveData that changed: 0 is the error state, 1 is loading
     * and 2 is the bitmap. Each handler sets one bit and returns true, which asks for a rebind.
     * Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorStateLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingStateLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBitmapLiveData((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value itself, is handled; the bit reaches the views
     * only at the next executeBindings.
     */
    private boolean onChangeViewModelErrorStateLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelErrorStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingStateLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBitmapLiveData(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelBitmapLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any change bit still waits for executeBindings, including the initial 0x10.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock, so a change reported while views are
        // being updated sets a fresh bit for another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DrivingLicencePhotoViewModel viewModel = mViewModel;
        int viewModelErrorStateLiveRotation;
        int viewModelBitmapLiveDataGoneIfNull;
        int viewModelIsProcessingLayoutVisibility;
        int viewModelBitmapLiveDataGoneIfNotNull;
        int viewModelLoadingStateLiveVisibility;
        int viewModelIsProcessingImageVisibility;
        int viewModelIsNotProcessingVisibility;
        int viewModelBitmapLiveDataInvisibleIfNull;

        // 0x1f covers every bit. When none is set, all computed values stay at 0, but no setter
        // below uses them, because each setter's mask also falls inside 0x1f.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // isProcessing is a plain method call, not observed LiveData, so it is re-read only
            // for a new view model (0x8) or a full rebind (0x10); a change inside the model alone
            // does not refresh these three views.
            if ((dirtyFlags & 0x18L) != 0L) {
                boolean viewModelIsProcessing;
                if (viewModel != null) {
                    viewModelIsProcessing = viewModel.isProcessing();
                } else {
                    // With no view model, the screen is treated as not processing.
                    viewModelIsProcessing = false;
                }
                // mboundView2 and mboundView4 take the value for the flag, while mboundView3 takes
                // the value for the negated flag.
                viewModelIsProcessingImageVisibility = Converters.goneIfFalse(viewModelIsProcessing);
                viewModelIsProcessingLayoutVisibility = Converters.goneIfFalse(viewModelIsProcessing);
                viewModelIsNotProcessingVisibility = Converters.goneIfFalse(!viewModelIsProcessing);
            } else {
                viewModelIsProcessingImageVisibility = 0;
                viewModelIsProcessingLayoutVisibility = 0;
                viewModelIsNotProcessingVisibility = 0;
            }
            // Mask 0x19 combines the error LiveData bit, the new view model bit and the full
            // rebind bit; for example, a lone loading change (0x2) gives 0 and skips this block.
            long errorStateFlags = dirtyFlags & 0x19L;
            Bitmap viewModelBitmapLiveDataGetValue = null;
            if (errorStateFlags != 0L) {
                LiveData<Boolean> viewModelErrorStateLive;
                if (viewModel != null) {
                    viewModelErrorStateLive = viewModel.getErrorStateLive();
                } else {
                    viewModelErrorStateLive = null;
                }
                // Points local field 0 at the current LiveData, dropping the observer from an
                // earlier, different LiveData.
                updateLiveDataRegistration(0, viewModelErrorStateLive);
                // safeUnbox turns a null LiveData or a null value into false.
                boolean viewModelErrorStateLiveGetValue = ViewDataBinding.safeUnbox(viewModelErrorStateLive != null ? viewModelErrorStateLive.getValue() : null);
                if (errorStateFlags != 0L) {
                    dirtyFlags |= viewModelErrorStateLiveGetValue ? 0x40L : 0x20L;
                }
                // An error state of true turns mboundView2 180 degrees about its Y axis, which
                // mirrors it horizontally; false restores 0.
                if (viewModelErrorStateLiveGetValue) {
                    viewModelErrorStateLiveRotation = 180;
                } else {
                    viewModelErrorStateLiveRotation = 0;
                }
            } else {
                viewModelErrorStateLiveRotation = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<Boolean> viewModelLoadingStateLive;
                if (viewModel != null) {
                    viewModelLoadingStateLive = viewModel.getLoadingStateLive();
                } else {
                    viewModelLoadingStateLive = null;
                }
                updateLiveDataRegistration(1, viewModelLoadingStateLive);
                // Loading true feeds goneIfFalse(true) to cameraContainer; a missing LiveData or
                // value counts as false.
                viewModelLoadingStateLiveVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelLoadingStateLive != null ? viewModelLoadingStateLive.getValue() : null));
            } else {
                viewModelLoadingStateLiveVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<Bitmap> viewModelBitmapLiveData;
                if (viewModel != null) {
                    viewModelBitmapLiveData = viewModel.getBitmapLiveData();
                } else {
                    viewModelBitmapLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelBitmapLiveData);
                // Without a view model or LiveData, the bitmap stays null, so the views are set as
                // if no photo had been taken.
                if (viewModelBitmapLiveData != null) {
                    viewModelBitmapLiveDataGetValue = viewModelBitmapLiveData.getValue();
                }
                // With a captured bitmap, mboundView7 takes goneIfNull(bitmap) and confirmButton
                // takes goneIfNotNull(bitmap), while mboundView5 and mboundView6 use
                // invisibleIfTrue(bitmap == null); clearing the bitmap flips all four.
                viewModelBitmapLiveDataGoneIfNull = Converters.goneIfNull(viewModelBitmapLiveDataGetValue);
                boolean viewModelBitmapLiveDataIsNull = viewModelBitmapLiveDataGetValue == null;
                viewModelBitmapLiveDataGoneIfNotNull = Converters.goneIfNotNull(viewModelBitmapLiveDataGetValue);
                viewModelBitmapLiveDataInvisibleIfNull = Converters.invisibleIfTrue(viewModelBitmapLiveDataIsNull);
            } else {
                viewModelBitmapLiveDataInvisibleIfNull = 0;
                viewModelBitmapLiveDataGoneIfNull = 0;
                viewModelBitmapLiveDataGoneIfNotNull = 0;
            }
        } else {
            viewModelIsProcessingLayoutVisibility = 0;
            viewModelIsNotProcessingVisibility = 0;
            viewModelErrorStateLiveRotation = 0;
            viewModelIsProcessingImageVisibility = 0;
            viewModelLoadingStateLiveVisibility = 0;
            viewModelBitmapLiveDataInvisibleIfNull = 0;
            viewModelBitmapLiveDataGoneIfNull = 0;
            viewModelBitmapLiveDataGoneIfNotNull = 0;
        }
        // 0x1a means the loading LiveData changed, a new view model was set or a full rebind was
        // requested.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.cameraContainer.setVisibility(viewModelLoadingStateLiveVisibility);
        }
        // listeners are set once, on the initial binding
        if ((dirtyFlags & 0x10L) != 0L) {
            // The capture and retake buttons go through bindSingleClickListener, while mboundView5
            // gets a plain listener. Because only 0x10 reaches this block, a new view model does
            // not reattach them; the clicks read mViewModel when they happen.
            CustomViewsBinding.bindSingleClickListener(this.captureButton, mCallback3);
            CustomViewsBinding.bindSingleClickListener(this.retakeButton, mCallback2);
            this.mboundView5.setOnClickListener(mCallback1);
        }
        // setRotationY exists only from API 11, so the rotation is skipped on older builds.
        if ((dirtyFlags & 0x19L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView2.setRotationY(viewModelErrorStateLiveRotation);
        }
        // 0x18: the processing views are refreshed only for a new view model or a full rebind.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.mboundView2.setVisibility(viewModelIsProcessingImageVisibility);
            this.mboundView3.setVisibility(viewModelIsNotProcessingVisibility);
            this.mboundView4.setVisibility(viewModelIsProcessingLayoutVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.mboundView5.setVisibility(viewModelBitmapLiveDataInvisibleIfNull);
            this.mboundView6.setVisibility(viewModelBitmapLiveDataInvisibleIfNull);
            this.mboundView7.setVisibility(viewModelBitmapLiveDataGoneIfNull);
            this.confirmButton.setVisibility(viewModelBitmapLiveDataGoneIfNotNull);
        }
    }

    // 1: toggles errorState, 2: clears the captured bitmap, 3: doUpload()
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        DrivingLicencePhotoViewModel viewModel;

        // Each case reads mViewModel at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelErrorState = viewModel.getErrorState();
                    Boolean viewModelErrorStateGetValue = viewModelErrorState.getValue();
                    // A null current value stays null instead of being toggled; otherwise true
                    // becomes false and false becomes true.
                    viewModelErrorState.setValue(viewModelErrorStateGetValue != null ? Boolean.valueOf(!viewModelErrorStateGetValue.booleanValue()) : null);
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    // When this is the LiveData registered as field 2, the change sets bit 0x4,
                    // and the next pass returns the photo views to their no-photo state.
                    viewModel.getBitmapLiveData().setValue(null);
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.doUpload();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than adding to them: 0x10 alone is enough because every
            // mask in executeBindings includes it, and it also reattaches the click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
