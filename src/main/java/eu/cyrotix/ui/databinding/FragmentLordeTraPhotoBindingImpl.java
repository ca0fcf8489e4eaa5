/*
 * Binds the bike photo screen to a LordeTraPhotoViewModel whose photo LiveData holds a Bitmap or
 * null. setVariable and the photo observer each set a dirty bit and request a rebind.
 * executeBindings reads the current Bitmap, registers the LiveData in slot 0, and sets both
 * visibilities from opposite null tests. The camera preview, example photo and take-picture button
 * are only located, with no data or listener bound here.
 */
package eu.cyrotix.ui.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.otaliastudios.cameraview.CameraView;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.bike.photo.LordeTraPhotoViewModel;
import eu.cyrotix.ui.binding.Converters;

/**
 * Toggles lordeTraPhotoView and the frame in slot 1 from whether viewModel.photo holds a
 * Bitmap.
 */
public class FragmentLordeTraPhotoBindingImpl extends FragmentLordeTraPhotoBinding {

    /**
     * Slots 3 to 7 are found by id. Slots 0 to 2 are the root LinearLayout, the frame and
     * lordeTraPhotoView, which the constructor untags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lordeTraPhotoTitle, 3);
        sViewsWithIds.put(R.id.lordeTraPhotoContent, 4);
        sViewsWithIds.put(R.id.cameraPreview, 5);
        sViewsWithIds.put(R.id.lordeTraPhotoExamplePhoto, 6);
        sViewsWithIds.put(R.id.takePictureBtn, 7);
    }
    // views
    @NonNull
    public final FrameLayout mboundView1;

    public FragmentLordeTraPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentLordeTraPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single photo observer slot. Slot 2 becomes
        // lordeTraPhotoView and slot 6 the example photo.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (CameraView) bindings[5]
            , (ImageButton) bindings[7]
            );
        this.lordeTraPhotoView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones field initializer with only the initial-binding bit 0x4,
                // which the 0x7 mask includes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            this.mViewModel = (LordeTraPhotoViewModel) variable;
            synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoto((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for a whole-value change; other field ids are ignored and trigger no rebind.
     */
    private boolean onChangeViewModelPhoto(MutableLiveData ViewModelPhoto, int fieldId) {
        // field id 0: the whole value changed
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelPhoto = null;
        Bitmap viewModelPhotoGetValue = null;
        int viewModelPhotoViewGoneViewVisibleViewGone = 0;
        int viewModelPhotoViewVisibleViewGone = 0;
        LordeTraPhotoViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change reruns the whole read. With no view model, the
        // LiveData and Bitmap stay null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.photo
                viewModelPhoto = viewModel.getPhoto();
            }
            // Passing null when the view model is missing leaves slot 0 with no observed LiveData.
            updateLiveDataRegistration(0, viewModelPhoto);


            if (viewModelPhoto != null) {
                // read viewModel.photo.getValue()
                viewModelPhotoGetValue = (Bitmap) viewModelPhoto.getValue();
            }


            // Example: a null photo gives lordeTraPhotoView goneIfNull(null) and the frame
            // goneIfNotNull(null). Once a Bitmap arrives, each view takes the other test's
            // non-null result, so both change in the same pass.
            viewModelPhotoViewGoneViewVisibleViewGone = Converters.goneIfNull(viewModelPhotoGetValue);
            viewModelPhotoViewVisibleViewGone = Converters.goneIfNotNull(viewModelPhotoGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.lordeTraPhotoView.setVisibility(viewModelPhotoViewGoneViewVisibleViewGone);
            this.mboundView1.setVisibility(viewModelPhotoViewVisibleViewGone);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPhoto()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Resets to 0x4 alone, dropping other pending bits, because that bit by itself reruns the
        // whole pass.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
