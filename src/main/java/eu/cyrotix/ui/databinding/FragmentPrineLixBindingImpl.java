/*
 * Binds the QR rent screen to a PrineLixViewModel through three observed LiveData values.
 * cameraActive gives two view groups opposite visibilities, torchOn picks the input lock's tint,
 * and mutableCodeInput feeds the PIN field. Typing in the PIN field writes back to
 * mutableCodeInput through an inverse-binding listener. Three click callbacks set the mutable
 * cameraActive to true, set it to false after re-emitting the unit event, or navigate back.
 * executeBindings reads and clears the dirty bits and updates only the matching views.
 */
package eu.cyrotix.ui.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.base.ui.shared.PinView;
import eu.cyrotix.base.ui.utils.AttributesUtilsKt;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.bike.qr.PrineLixViewModel;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

public class FragmentPrineLixBindingImpl extends FragmentPrineLixBinding implements OnClickListener.Listener {

    /**
     * Slots 9 to 13 are found by id. Slots 0 to 8 are the tagged views the constructor reads, with
     * 1 and 2 kept as mboundView1 and mboundView2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanner, 9);
        sViewsWithIds.put(R.id.midHorizontal, 10);
        sViewsWithIds.put(R.id.rentWithQrTitle, 11);
        sViewsWithIds.put(R.id.rentWithQrFlashlightLayout, 12);
        sViewsWithIds.put(R.id.rentWithQrTopButtons, 13);
    }
    // views
    @NonNull
    public final View mboundView1;
    @NonNull
    public final View mboundView2;
    /**
     * Names and ids differ: mCallback2 carries id 2, mCallback4 id 3 and mCallback3 id 1, and
     * onClicked branches on that id.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    // Inverse binding: writes the typed code back into viewModel.mutableCodeInput
    public InverseBindingListener rentWithQrCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of rentWithQrCode once the initial pass attaches the
            // watcher. The text is read before the view model is checked.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(rentWithQrCode);
            // viewModel
            PrineLixViewModel viewModel = mViewModel;

            // With no view model or no mutableCodeInput, the typed text stays only in the view.
            if (viewModel != null) {
                MutableLiveData<String> viewModelMutableCodeInput = viewModel.getMutableCodeInput();
                if (viewModelMutableCodeInput != null) {

                    viewModelMutableCodeInput.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentPrineLixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentPrineLixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the observer slots: 0 cameraActive, 1 torchOn, 2
        // mutableCodeInput. Slot 7 is stored as flashlightOffButton and slot 8 as
        // rentWithQrBackButton.
        super(bindingComponent, root, 3
            , (Guideline) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (PinView) bindings[3]
            , (Button) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[13]
            , (DecoratedBarcodeView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.flashlightOffButton.setTag(null);
        this.rentWithQrBackButton.setTag(null);
        this.rentWithQrCode.setTag(null);
        this.rentWithQrFlashlight.setTag(null);
        this.rentWithQrInputHint.setTag(null);
        this.rentWithQrInputLock.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the all-ones field initializer with the initial-binding bit 0x10, which every
        // mask in executeBindings includes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            this.mViewModel = (PrineLixViewModel) variable;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCameraActive((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTorchOn((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMutableCodeInput((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * 0x1 reaches only mask 0x19, so a camera change updates the seven visibilities and nothing
     * else.
     */
    private boolean onChangeViewModelCameraActive(LiveData<Boolean> ViewModelCameraActive, int fieldId) {
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 reaches only mask 0x1a: the torch value and the lock tint.
     */
    private boolean onChangeViewModelTorchOn(LiveData<Boolean> ViewModelTorchOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 reaches only mask 0x1c, which rewrites the PIN text; a typed value comes back along this
     * path after the inverse listener stores it.
     */
    private boolean onChangeViewModelMutableCodeInput(MutableLiveData<String> ViewModelMutableCodeInput, int fieldId) {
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
        LiveData<Boolean> viewModelCameraActive = null;
        LiveData<Boolean> viewModelTorchOn = null;
        MutableLiveData<String> viewModelMutableCodeInput = null;
        boolean viewModelCameraActiveGetValue = false;
        int viewModelTorchOnViewTintAttrRThemeOverlayTextSecondaryViewTintWhite = 0;
        boolean viewModelTorchOnGetValue1 = false;
        PrineLixViewModel viewModel = mViewModel;
        int viewModelCameraActiveViewGoneViewVisible = 0;
        int viewModelCameraActiveViewVisibleViewGone = 0;
        String viewModelMutableCodeInputGetValue = null;

        // 0x1f covers the five stored bits. 0x20 and 0x40 are added later to the local copy only
        // and never reach mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cameraActive
                        viewModelCameraActive = viewModel.getCameraActive();
                    }
                    // A null view model registers null in slot 0, so no camera LiveData is
                    // observed and the value unboxes as false.
                    updateLiveDataRegistration(0, viewModelCameraActive);


                // read viewModel.cameraActive.getValue()
                viewModelCameraActiveGetValue = ViewDataBinding.safeUnbox(viewModelCameraActive != null ? viewModelCameraActive.getValue() : null);
                viewModelCameraActiveViewVisibleViewGone = Converters.goneIfFalse(viewModelCameraActiveGetValue);
                // read !viewModel.cameraActive.getValue()
                viewModelCameraActiveViewGoneViewVisible = Converters.goneIfFalse(!(viewModelCameraActiveGetValue));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.torchOn
                        viewModelTorchOn = viewModel.getTorchOn();
                    }
                    updateLiveDataRegistration(1, viewModelTorchOn);


                // read viewModel.torchOn.getValue()
                viewModelTorchOnGetValue1 = ViewDataBinding.safeUnbox(viewModelTorchOn != null ? viewModelTorchOn.getValue() : null);
                // The branch bit records which side of the tint choice was read, for the tint
                // expression below; it lives only in this pass's local flags.
                if(viewModelTorchOnGetValue1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mutableCodeInput
                        viewModelMutableCodeInput = viewModel.getMutableCodeInput();
                    }
                    updateLiveDataRegistration(2, viewModelMutableCodeInput);


                if (viewModelMutableCodeInput != null) {
                    // read viewModel.mutableCodeInput.getValue()
                    viewModelMutableCodeInputGetValue = viewModelMutableCodeInput.getValue();
                }
            }
        }
        // Example: torchOn true sets 0x40, so the value is the textSecondary theme color. False or null
        // gives the white color read through rentWithQrInputLock.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read viewModel.torchOn.getValue() ? @attr/textSecondary : @color/white
            viewModelTorchOnViewTintAttrRThemeOverlayTextSecondaryViewTintWhite = viewModelTorchOnGetValue1 ? ((dirtyFlags & 0x40L) != 0 ? AttributesUtilsKt.resolveThemeAttributeOf(rentWithQrInputLock.getContext(), R.attr.textSecondary) : 0) : ViewDataBinding.getColorFromResource(rentWithQrInputLock, R.color.white);
        }
        // Example: cameraActive true gives mboundView2, flashlightOffButton and rentWithQrCode
        // goneIfFalse(true), while mboundView1, the flashlight button, the hint and the lock get
        // goneIfFalse(false).
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(viewModelCameraActiveViewGoneViewVisible);
            this.mboundView2.setVisibility(viewModelCameraActiveViewVisibleViewGone);
            this.flashlightOffButton.setVisibility(viewModelCameraActiveViewVisibleViewGone);
            this.rentWithQrCode.setVisibility(viewModelCameraActiveViewVisibleViewGone);
            this.rentWithQrFlashlight.setVisibility(viewModelCameraActiveViewGoneViewVisible);
            this.rentWithQrInputHint.setVisibility(viewModelCameraActiveViewGoneViewVisible);
            this.rentWithQrInputLock.setVisibility(viewModelCameraActiveViewGoneViewVisible);
        }
        // Only the initial-binding bit attaches the three click callbacks and the text watcher, so
        // a new view model keeps them; the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            CustomViewsBinding.bindSingleClickListener(this.flashlightOffButton, mCallback2);
            CustomViewsBinding.bindSingleClickListener(this.rentWithQrBackButton, mCallback4);
            // The before, on and after callbacks are null and only the inverse listener is set, so
            // each edit just pushes the text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.rentWithQrCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rentWithQrCodeandroidTextAttrChanged);
            CustomViewsBinding.bindSingleClickListener(this.rentWithQrFlashlight, mCallback3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: typing 1234 stores 1234 in mutableCodeInput, its observer sets 0x4, and
            // this line passes 1234 back. TextViewBindingAdapter.setText sees equal text and
            // leaves the field alone, so the round trip does not loop.
            TextViewBindingAdapter.setText(this.rentWithQrCode, viewModelMutableCodeInputGetValue);
        }
        // setBackgroundTintList exists from API 21, so older devices keep the lock's default
        // background tint.
        if ((dirtyFlags & 0x1aL) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.rentWithQrInputLock.setBackgroundTintList(ColorStateList.valueOf(viewModelTorchOnViewTintAttrRThemeOverlayTextSecondaryViewTintWhite));
        }
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // Id 1, from rentWithQrFlashlight, writes true into the mutable cameraActive LiveData.
        // This method touches no view; any visibility change comes through executeBindings.
        if (sourceId == 1) {
            PrineLixViewModel viewModel = mViewModel;
            if (viewModel != null) {

                viewModel.getMutableCameraActive().setValue(Boolean.TRUE);
            }
        }
        else if (sourceId == 2) {
            // Id 2, from flashlightOffButton, re-emits the view model's unit event and then writes
            // false into the mutable cameraActive, in that order.
            PrineLixViewModel viewModel = mViewModel;
            if (viewModel != null) {

                viewModel.reemit(viewModel.getUnitEvent());
                viewModel.getMutableCameraActive().setValue(Boolean.FALSE);
            }
        }
        else if (sourceId == 3) {
            // Id 3, from rentWithQrBackButton, uses only the BaseViewModel dispatcher; a null view
            // model or dispatcher skips the back navigation.
            BaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.dispatcher
                NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                if (viewModelDispatcher != null) {

                    viewModelDispatcher.navigateBack();
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCameraActive()
        flag 1 (0x2L): viewModel.getTorchOn()
        flag 2 (0x4L): viewModel.getMutableCodeInput()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
        flag 5 (0x20L): viewModel.getTorchOn().getValue() is false
        flag 6 (0x40L): viewModel.getTorchOn().getValue() is true
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Resets to 0x10 alone, dropping pending bits, because 0x10 is in every mask and reruns
        // every block, including the listener setup.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
