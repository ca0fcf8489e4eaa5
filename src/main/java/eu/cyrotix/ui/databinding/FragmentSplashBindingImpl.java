/*
 * Keeps the splash screen's visibility in step with a SplashViewModel and forwards taps on the
 * info button to it. Two LiveData flags are observed: loadingLive drives the logo image, and
 * errorVisibleLive drives the title, subtitle and info button together. A change comes in through
 * onFieldChange, sets a bit in mDirtyFlags and is applied by executeBindings, which clears the
 * bits and touches only the views whose inputs changed. The click callback is created in the
 * constructor and attached to the button on the first pass.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.splash.SplashViewModel;

public class FragmentSplashBindingImpl extends FragmentSplashBinding implements OnClickListener.Listener {

    /**
     * Slots 5 to 9 are found by layout id; slots 0 to 4 are located without this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.splashRoot, 5);
        sViewsWithIds.put(R.id.splashBirdman, 6);
        sViewsWithIds.put(R.id.splashText, 7);
        sViewsWithIds.put(R.id.splashShadow, 8);
        sViewsWithIds.put(R.id.info, 9);
    }
    // dirty flags: 0x1 loadingLive, 0x2 errorVisibleLive, 0x4 viewModel, 0x8 initial binding
    public long mDirtyFlags = -1L;
    /**
     * Wraps this binding with source id 1, so taps reach onClicked.
     */
    public final View.OnClickListener mCallback1;
    public FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9, matching the indices read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 for loadingLive and 1 for errorVisibleLive.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (MotionLayout) bindings[5]
            , (View) bindings[8]
            , (ImageView) bindings[7]
            , (Button) bindings[4]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.logoImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.infoButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        // Leaves only the initial bit 0x8, which both 0xd and 0xe contain, so the first pass
        // applies every view and the click listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock so changes arriving mid-pass set new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelLoadingLiveD = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelLoadingLive = null;
        Boolean viewModelErrorVisibleLiveD = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelErrorVisibleLiveDViewINVISIBLEViewVISIBLE = 0;
        LiveData<Boolean> viewModelErrorVisibleLive = null;
        SplashViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // Both LiveData are fetched on any pass with a bit set, but each is registered and
                // read only when its own mask matches.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelLoadingLive = (viewModelJavaLangObjectNull) ? viewModel.getLoadingLive() : null;
                viewModelErrorVisibleLive = (viewModelJavaLangObjectNull) ? viewModel.getErrorVisibleLive() : null;
                if ((dirtyFlags & 0xdL) != 0) {

                    // Slot 0 now observes the current loadingLive; a later change on it returns as
                    // bit 0x1.
                    updateLiveDataRegistration(0, viewModelLoadingLive);

                    if (viewModelLoadingLive != null) {
                        viewModelLoadingLiveD = viewModelLoadingLive.getValue();
                    }

                    // With no view model the value is null, safeUnbox yields false, and the logo's
                    // visibility is goneIfFalse(false).
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDViewVISIBLEViewGONE = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelLoadingLiveD));
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    updateLiveDataRegistration(1, viewModelErrorVisibleLive);

                    if (viewModelErrorVisibleLive != null) {
                        viewModelErrorVisibleLiveD = viewModelErrorVisibleLive.getValue();
                    }

                    // The error flag goes through invisibleIfFalse, a different converter from the
                    // logo's.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelErrorVisibleLiveDViewINVISIBLEViewVISIBLE = Converters.invisibleIfFalse(ViewDataBinding.safeUnbox(viewModelErrorVisibleLiveD));
                }
            }
        // The three views share one computed value, so they always show or hide together.
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorVisibleLiveDViewINVISIBLEViewVISIBLE);
            this.subtitleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorVisibleLiveDViewINVISIBLEViewVISIBLE);
            this.infoButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorVisibleLiveDViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.logoImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed on the initial pass only, with the callback created once in the
            // constructor.
            CustomViewsBinding.bindSingleClickListener(this.infoButton, mCallback1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingLive((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorVisibleLive((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLive(LiveData<Boolean> ViewModelLoadingLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibleLive(LiveData<Boolean> ViewModelErrorVisibleLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false and keeps the current view model.
        if (1 == variableId) {
            this.mViewModel = (SplashViewModel) variable;
            synchronized(this) {
                // 0x4 is in both masks, so a new view model re-registers both LiveData on the next
                // pass.
                mDirtyFlags |= 0x4L;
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
    public final void onClicked(int sourceId, View callbackArg_0) {
        SplashViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.checkAppVersion();
        }
    }
}
