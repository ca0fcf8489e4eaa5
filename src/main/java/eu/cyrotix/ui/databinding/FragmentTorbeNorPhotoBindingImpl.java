/*
 * Binds the TorbeNor photo layout to a TorbeNorPhotoViewModel with three observed LiveData values.
 * The photo path string is bound both ways with titleInput: executeBindings writes it into the
 * field, and the text watcher writes edits back through titleInputandroidTextAttrChanged. The
 * photo Bitmap decides, through Converters, the visibility of six views in two opposite groups.
 * The camera-available flag sets whether submitButton is enabled. The retake click clears both the
 * Bitmap and the path, and the LiveData changes that follow drive the next pass through
 * onFieldChange and mDirtyFlags.
 */
package eu.cyrotix.ui.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.otaliastudios.cameraview.CameraView;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoViewModel;

public class FragmentTorbeNorPhotoBindingImpl extends FragmentTorbeNorPhotoBinding implements OnClickListener.Listener {

    /**
     * Slots 10 to 12 come from layout ids; slots 0 to 9 carry binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.surveyPreRentalTitle, 10);
        sViewsWithIds.put(R.id.cameraPreview, 11);
        sViewsWithIds.put(R.id.takePictureBtn, 12);
    }
    // views
    public final FrameLayout mboundView2;
    /**
     * Text view that shows the max-character hint and shares the goneIfNull visibility with the
     * input layout.
     */
    public final TextView mboundView6;
    /**
     * Container in the goneIfNull group, shown or hidden together with photoPreview.
     */
    public final LinearLayout mboundView7;
    // listeners
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener titleInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in titleInput, once setTextWatcher in executeBindings wires it,
        // and writes the text into photoPathData. If the view model or its LiveData is null, the
        // edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.photoPathData
            //         is viewModel.photoPathData.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            // viewModel
            TorbeNorPhotoViewModel viewModel = FragmentTorbeNorPhotoBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.photoPathData
            MutableLiveData<String> viewModelPhotoPathData = null;
            // viewModel.photoPathData != null
            boolean viewModelPhotoPathDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhotoPathData = viewModel.getPhotoPathData();

                viewModelPhotoPathDataJavaLangObjectNull = (viewModelPhotoPathData) != (null);
                if (viewModelPhotoPathDataJavaLangObjectNull) {




                    // setValue fires the path observer, which sets 0x1 and writes the same string
                    // back. TextViewBindingAdapter.setText leaves the field alone when the text is
                    // unchanged, which stops the loop.
                    viewModelPhotoPathData.setValue((String) callbackArg_0);
                }
            }
        }
    };

    public FragmentTorbeNorPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentTorbeNorPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching the updateLiveDataRegistration ids: 0 is
        // photoPathData, 1 is cameraAvailable and 2 is photoBitmap.
        super(bindingComponent, root, 3
            , (CameraView) bindings[11]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (ImageButton) bindings[12]
            );
        this.titleInput.setTag(null);
        this.titleInputLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.retakeButton.setTag(null);
        this.submitButton.setTag(null);
        this.photoPreview.setTag(null);
        this.photoLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // 0x10 lies in every mask (0x1f, 0x19, 0x1c, 0x1a), so the first pass reads all three
        // LiveData values and wires the watcher and the listener.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Bit 0x8 is in masks 0x19, 0x1c and 0x1a, so a new view model has all three LiveData
        // values read and re-registered.
        boolean variableSet = true;
        // variable 1 is the view model
        if (1 == variableId) {
            this.viewModel = (TorbeNorPhotoViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        // Field 0 sets 0x1, field 1 sets 0x2 and field 2 sets 0x4. For example, a Bitmap change
        // (0x4) reruns only the 0x1c block and leaves the text and the enabled state alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhotoPathData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCameraAvailable((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhotoBitmap((MutableLiveData<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotoPathData(MutableLiveData<String> ViewModelPhotoPathData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraAvailable(LiveData<Boolean> ViewModelCameraAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoBitmap(MutableLiveData<Bitmap> ViewModelPhotoBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPhotoPathDataGetValue = null;
        MutableLiveData<Bitmap> viewModelPhotoBitmap = null;
        boolean viewModelCameraAvailableGetValue = false;
        Bitmap viewModelPhotoBitmapGetValue = null;
        int viewModelPhotoBitmapGoneIfNullViewGONEViewVISIBLE = 0;
        LiveData<Boolean> viewModelCameraAvailable = null;
        int viewModelPhotoBitmapGoneIfNotNullViewGONEViewVISIBLE = 0;
        MutableLiveData<String> viewModelPhotoPathData = null;
        TorbeNorPhotoViewModel viewModel = this.viewModel;

        // Each inner mask pairs one LiveData bit with the view-model bit 0x8 and the initial bit
        // 0x10: 0x19 for the path, 0x1c for the Bitmap and 0x1a for the camera flag.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoPathData
                        viewModelPhotoPathData = viewModel.getPhotoPathData();
                    }
                    // Registering null when there is no view model removes the observer from the
                    // old LiveData.
                    updateLiveDataRegistration(0, viewModelPhotoPathData);


                    if (viewModelPhotoPathData != null) {
                        // read viewModel.photoPathData value
                        viewModelPhotoPathDataGetValue = viewModelPhotoPathData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoBitmap
                        viewModelPhotoBitmap = viewModel.getPhotoBitmap();
                    }
                    updateLiveDataRegistration(2, viewModelPhotoBitmap);


                    if (viewModelPhotoBitmap != null) {
                        // read viewModel.photoBitmap value
                        viewModelPhotoBitmapGetValue = viewModelPhotoBitmap.getValue();
                    }

                    // Both converter results come from the same Bitmap, and a null Bitmap (no view
                    // model, no LiveData or no value) is passed as is.
                    viewModelPhotoBitmapGoneIfNullViewGONEViewVISIBLE = Converters.goneIfNull(viewModelPhotoBitmapGetValue);
                    viewModelPhotoBitmapGoneIfNotNullViewGONEViewVISIBLE = Converters.goneIfNotNull(viewModelPhotoBitmapGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cameraAvailable
                        viewModelCameraAvailable = viewModel.getCameraAvailable();
                    }
                    // The camera flag is read with a null check on the LiveData, so a missing view
                    // model yields false.
                    updateLiveDataRegistration(1, viewModelCameraAvailable);


                    // read viewModel.cameraAvailable value, false when missing
                    viewModelCameraAvailableGetValue = ViewDataBinding.safeUnbox(viewModelCameraAvailable != null ? viewModelCameraAvailable.getValue() : null);
            }
        }
        // Writes the path string into titleInput under the same 0x19 mask it was read with.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleInput, viewModelPhotoPathDataGetValue);
        }
        // Runs only for the constructor or invalidateAll. It wires the text watcher, fills
        // mboundView6 with common_max_char_size formatted with 255, and attaches the retake click
        // callback.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleInputandroidTextAttrChanged);
            TextViewBindingAdapter.setText(this.mboundView6, this.mboundView6.getResources().getString(R.string.common_max_char_size, 255));
            CustomViewsBinding.bindSingleClickListener(this.retakeButton, mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // titleInputLayout, mboundView6, mboundView7 and photoPreview take the goneIfNull
            // result. mboundView2 and photoLabel take goneIfNotNull, so each Bitmap state shows
            // one group and not the other.
            this.titleInputLayout.setVisibility(viewModelPhotoBitmapGoneIfNullViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelPhotoBitmapGoneIfNotNullViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelPhotoBitmapGoneIfNullViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelPhotoBitmapGoneIfNullViewGONEViewVISIBLE);
            this.photoPreview.setVisibility(viewModelPhotoBitmapGoneIfNullViewGONEViewVISIBLE);
            this.photoLabel.setVisibility(viewModelPhotoBitmapGoneIfNotNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null cameraAvailable LiveData or value gives false, which disables submitButton.
            this.submitButton.setEnabled(viewModelCameraAvailableGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TorbeNorPhotoViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Clears the Bitmap first and then sets the path to an empty string. Both are
            // observed, so the next pass switches the visibility groups and empties titleInput.
            // getPhotoBitmap() and getPhotoPathData() are assumed non-null.
            viewModel.getPhotoBitmap().setValue((Bitmap) null);
            viewModel.getPhotoPathData().setValue("");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPhotoPathData()
        flag 1 (0x2L): viewModel.getCameraAvailable()
        flag 2 (0x4L): viewModel.getPhotoBitmap()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Resets the bits to 0x10, which every mask includes, so the next pass redoes every
        // binding.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
