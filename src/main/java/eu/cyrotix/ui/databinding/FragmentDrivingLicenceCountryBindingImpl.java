/*
 * Binds the driving-licence country screen to DrivingLicenceCountryViewModel. The loading state
 * switches between the icon image and a content container, the country label fills the title text,
 * and two click callbacks route back into onClicked. Bits are 0x1 loading state, 0x2 country
 * label, 0x4 view model and 0x8 full refresh. Setters and LiveData callbacks set bits and request
 * a rebind, and executeBindings consumes them. Click listeners are attached only on a full
 * refresh, since their write step tests 0x8 alone.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.base.ui.data.CountryContentType;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.DrivingLicenceCountryViewModel;

public class FragmentDrivingLicenceCountryBindingImpl extends FragmentDrivingLicenceCountryBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression take slots 5 to 7 of the eight-slot array.
        sViewsWithIds.put(R.id.registerDrivingLicenceCountryTitle, 5);
        sViewsWithIds.put(R.id.registerDrivingLicenceCountryContent, 6);
        sViewsWithIds.put(R.id.registerDrivingLicenceCountryLabel, 7);
    }
    // views
    public final LinearLayout mboundView2;
    // listeners
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback9;

    public FragmentDrivingLicenceCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDrivingLicenceCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed sources: slot 0 is the loading state and slot 1 the country
        // label. View slots 1, 4 and 3 become iconImage, confirmButton and titleText in the
        // parent.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (Button) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.iconImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in 0xd, 0xe and the listener mask, so a full refresh re-reads both
                // sources and rebinds both listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Bit 0x4 is in both source masks (0xd and 0xe) but not in 0x8, so replacing the view
        // model re-observes its LiveData without reattaching the listeners.
        if (1 == variableId) {
            this.viewModel = (DrivingLicenceCountryViewModel) variable;
            synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCountryLabel((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        // A fieldId of 0 marks a new LiveData value. The bit set here decides which source's mask
        // matches in the next pass, and the label handler below does the same with 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryLabel(LiveData<String> ViewModelCountryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrivingLicenceCountryViewModel viewModel = this.viewModel;
        // Each variable is assigned inside the block whose mask its write step also tests, so
        // these defaults never reach a view.
        int loadingVisibility = 0;
        int contentVisibility = 0;
        String viewModelCountryLabelGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a new loading value sets 0x1. Since 0x1 & 0xd is non-zero and 0x1 & 0xe is
            // zero, only the two visibilities are recomputed.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel != null ? viewModel.loadingState : null
                LiveData<Boolean> ViewModelLoadingState = ((viewModel != null) ? (viewModel.getLoadingState()) : (null));
                // observe ViewModelLoadingState
                this.updateLiveDataRegistration(0, ViewModelLoadingState);
                // A missing view model, LiveData or value unboxes to false, and the icon image and
                // content container receive opposite arguments.
                boolean safeUnboxViewModelLoadingStateGetValue = safeUnbox((ViewModelLoadingState != null) ? (ViewModelLoadingState.getValue()) : (null));
                loadingVisibility = Converters.goneIfFalse(safeUnboxViewModelLoadingStateGetValue);
                contentVisibility = Converters.goneIfFalse(!safeUnboxViewModelLoadingStateGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel != null ? viewModel.countryLabel : null
                LiveData<String> ViewModelCountryLabel = ((viewModel != null) ? (viewModel.getCountryLabel()) : (null));
                // observe ViewModelCountryLabel
                this.updateLiveDataRegistration(1, ViewModelCountryLabel);
                // With no LiveData the label stays null, and the title text is then set to null.
                if (ViewModelCountryLabel != null) {
                    viewModelCountryLabelGetValue = ViewModelCountryLabel.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.iconImage.setVisibility(loadingVisibility);
            this.mboundView2.setVisibility(contentVisibility);
        }
        // Only a full refresh reaches here. Both views go through
        // CustomViewsBinding.bindSingleClickListener rather than setOnClickListener.
        if ((dirtyFlags & 0x8L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.confirmButton, mCallback10);
            CustomViewsBinding.bindSingleClickListener(this.titleText, mCallback9);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCountryLabelGetValue);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DrivingLicenceCountryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    NavigationDispatcher navigationDispatcher = viewModel.getDispatcher();
                    if (navigationDispatcher != null) {
                        navigationDispatcher.showCountryCodeSelectorDialog(viewModel.getCountryCode(), false, CountryContentType.DRIVING_LICENCE);
                    }
                }
                break;
            }
            case 2: {
                DrivingLicenceCountryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
