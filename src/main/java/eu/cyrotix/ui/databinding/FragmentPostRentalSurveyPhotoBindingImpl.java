/*
 * Binds the post-rental photo layout to a PostRentalSurveyPhotoViewModel. executeBindings observes
 * the view model's photo LiveData. From its current Bitmap it sets the visibility of four views in
 * two opposite groups through Converters, and it gives the continue button one click callback. A
 * LiveData change comes back through onFieldChange, sets bit 0x1 and leads to another pass. A
 * click resets the photo to null, which in turn changes the visibility groups.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.otaliastudios.cameraview.CameraView;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoViewModel;

public class FragmentPostRentalSurveyPhotoBindingImpl extends FragmentPostRentalSurveyPhotoBinding implements OnClickListener.Listener {

    /**
     * Slots 6 to 10 are found by layout id. Slots 0 to 5 are views carrying binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.surveyPostRentalTitle, 6);
        sViewsWithIds.put(R.id.cameraPreview, 7);
        sViewsWithIds.put(R.id.postRentalPhotoCarExamplePhoto, 8);
        sViewsWithIds.put(R.id.takePictureBtn, 9);
        sViewsWithIds.put(R.id.postRentalTakePhotoBtn, 10);
    }
    // views
    public final FrameLayout mboundView2;
    /**
     * Container that takes the goneIfNull result, the same value given to photoImage.
     */
    public final LinearLayout mboundView4;
    // listeners
    public final View.OnClickListener mCallback1;

    public FragmentPostRentalSurveyPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentPostRentalSurveyPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the photo LiveData, id 0.
        super(bindingComponent, root, 1
            , (CameraView) bindings[7]
            , (ImageView) bindings[8]
            , (Button) bindings[10]
            , (Button) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (ImageButton) bindings[9]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.continueButton.setTag(null);
        this.photoImage.setTag(null);
        this.infoText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with only 0x4. Because the photo block in executeBindings tests the mask 0x7,
        // this first pass also reads the photo and sets visibility, not only the click listener.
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
        // Bit 0x2 lies inside the 0x7 mask, so the next pass reads the photo LiveData of the new
        // view model and moves the observer to it.
        boolean variableSet = true;
        // variable 1 is the view model
        if (1 == variableId) {
            this.viewModel = (PostRentalSurveyPhotoViewModel) variable;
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
        // Local field 0 is the photo LiveData registered in executeBindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoto((MutableLiveData<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(MutableLiveData<Bitmap> ViewModelPhoto, int fieldId) {
        // Only fieldId 0, the id a LiveData change reports, sets the bit. Returning true tells the
        // base class a rebind is needed.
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
        // Reads the view model once so every step below uses the same instance.
        PostRentalSurveyPhotoViewModel viewModel = this.viewModel;
        MutableLiveData<Bitmap> viewModelPhoto = null;
        int viewModelPhotoGoneIfNullViewGONEViewVISIBLE = 0;
        int viewModelPhotoGoneIfNotNullViewGONEViewVISIBLE = 0;
        Bitmap viewModelPhotoGetValue = null;

        // Any of the three bits recomputes everything. For example, after setVariable (0x2) or a
        // photo change (0x1), the LiveData is read again and both visibility values are derived
        // anew.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.photo
                    viewModelPhoto = viewModel.getPhoto();
                }
                // Called even when viewModelPhoto is null, which removes the observer from a
                // previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelPhoto);


                // A null view model or LiveData leaves the Bitmap null, so the converters see a
                // missing photo.
                if (viewModelPhoto != null) {
                    // read viewModel.photo value
                    viewModelPhotoGetValue = viewModelPhoto.getValue();
                }

                viewModelPhotoGoneIfNullViewGONEViewVISIBLE = Converters.goneIfNull(viewModelPhotoGetValue);
                viewModelPhotoGoneIfNotNullViewGONEViewVISIBLE = Converters.goneIfNotNull(viewModelPhotoGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The frame and infoText take one converter result, and the linear layout and
            // photoImage take the other, so the two groups react in opposite ways to the same
            // Bitmap.
            this.mboundView2.setVisibility(viewModelPhotoGoneIfNotNullViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelPhotoGoneIfNullViewGONEViewVISIBLE);
            this.photoImage.setVisibility(viewModelPhotoGoneIfNullViewGONEViewVISIBLE);
            this.infoText.setVisibility(viewModelPhotoGoneIfNotNullViewGONEViewVISIBLE);
        }
        // Only the constructor or invalidateAll sets 0x4, so the callback is attached then and
        // stays on the button through later passes that skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            CustomViewsBinding.bindSingleClickListener(this.continueButton, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PostRentalSurveyPhotoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Setting null changes the observed LiveData, which through onFieldChange sets 0x1 and
            // reruns the visibility block. getPhoto() is assumed non-null here.
            viewModel.getPhoto().setValue((Bitmap) null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPhoto()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Resets the bits to 0x4, which the 0x7 mask also covers, so the next pass redoes both the
        // visibility and the listener.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
