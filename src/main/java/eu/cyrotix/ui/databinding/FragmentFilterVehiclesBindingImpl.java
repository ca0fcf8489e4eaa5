/*
 * Drives the vehicle filter screen from three LiveData values of a FilterVehiclesViewModel.
 * Reset-enabled sets the status text's visibility, loading swaps a loading frame with the content
 * containers, and apply-enabled enables the apply button. Changes reported through onFieldChange
 * set bits 0x1, 0x2 and 0x4, setVariable sets 0x8 and a full rebind sets 0x10. executeBindings
 * takes a snapshot of the bits and touches only the views whose mask matches.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.filter.FilterVehiclesViewModel;

public class FragmentFilterVehiclesBindingImpl extends FragmentFilterVehiclesBinding {

    /**
     * Maps the six id-bearing views to slots 6 to 11; slots 0 to 5 hold the root, the status text,
     * the three bound containers and the apply button.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Containers whose visibility follows the loading state; the base class does not expose them.
     */
    public final FrameLayout mboundView2;
    public final NestedScrollView mboundView3;
    public final FrameLayout mboundView4;
    /**
     * Starts fully set, and the constructor then sets 0x10 for the first full pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterTitle, 6);
        sViewsWithIds.put(R.id.loader, 7);
        sViewsWithIds.put(R.id.filterVehicleGroups, 8);
        sViewsWithIds.put(R.id.filterGroupsDetails, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.filterAdditionalParameter, 11);
    }

    public FragmentFilterVehiclesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentFilterVehiclesBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Three local fields: 0 is reset-enabled, 1 is loading and 2 is apply-enabled.
        super(bindingComponent, root, 3
                , (android.view.View) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.Button) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                );
        this.applyButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x10 is inside every mask in executeBindings, so the first pass reads and registers
            // all three LiveData.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    // variable id 1 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A new view model sets 0x8, which each of the three masks includes, so all LiveData are
        // fetched from it and the observers move over.
        if (1 == variableId) {
            this.mViewModel = (FilterVehiclesViewModel) variable;
            synchronized(this) {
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each known field sets its own bit and returns true so a rebind is requested; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResetEnabledLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelApplyEnabledLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResetEnabledLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelResetEnabledLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, is handled, here and in the two
        // handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApplyEnabledLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelApplyEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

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
        // Takes the bits and clears them under the lock, so a change reported during this pass
        // sets a new bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FilterVehiclesViewModel viewModel = mViewModel;
        int viewModelResetEnabledLiveDataVisibility;
        int viewModelNotLoadingStateVisibility;
        boolean viewModelApplyEnabledLiveDataGetValue;
        int viewModelLoadingStateVisibility;

        // When no bit is set, the defaults below are kept, but no setter runs either, because each
        // setter's mask lies inside 0x1f.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 means reset-enabled changed, a new view model was set or a full rebind was
            // requested.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<Boolean> viewModelResetEnabledLiveData;
                if (viewModel != null) {
                    viewModelResetEnabledLiveData = viewModel.getResetEnabledLiveData();
                } else {
                    viewModelResetEnabledLiveData = null;
                }
                updateLiveDataRegistration(0, viewModelResetEnabledLiveData);
                // A null view model, LiveData or value counts as false.
                viewModelResetEnabledLiveDataVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelResetEnabledLiveData != null ? viewModelResetEnabledLiveData.getValue() : null));
            } else {
                viewModelResetEnabledLiveDataVisibility = 0;
            }
            // 0x1a means loading changed, a new view model was set or a full rebind was requested.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<Boolean> viewModelLoadingState;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                } else {
                    viewModelLoadingState = null;
                }
                updateLiveDataRegistration(1, viewModelLoadingState);
                boolean viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                // For example, loading true gives mboundView2 goneIfFalse(true), while mboundView3
                // and mboundView4 share goneIfFalse(false), so the loading frame and the content
                // switch together.
                viewModelLoadingStateVisibility = Converters.goneIfFalse(viewModelLoadingStateGetValue);
                viewModelNotLoadingStateVisibility = Converters.goneIfFalse(!viewModelLoadingStateGetValue);
            } else {
                viewModelLoadingStateVisibility = 0;
                viewModelNotLoadingStateVisibility = 0;
            }
            // 0x1c means apply-enabled changed, a new view model was set or a full rebind was
            // requested.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<Boolean> viewModelApplyEnabledLiveData;
                if (viewModel != null) {
                    viewModelApplyEnabledLiveData = viewModel.getApplyEnabledLiveData();
                } else {
                    viewModelApplyEnabledLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelApplyEnabledLiveData);
                viewModelApplyEnabledLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelApplyEnabledLiveData != null ? viewModelApplyEnabledLiveData.getValue() : null);
            } else {
                // With no value to read, the apply button is disabled.
                viewModelApplyEnabledLiveDataGetValue = false;
            }
        } else {
            viewModelLoadingStateVisibility = 0;
            viewModelResetEnabledLiveDataVisibility = 0;
            viewModelApplyEnabledLiveDataGetValue = false;
            viewModelNotLoadingStateVisibility = 0;
        }
        // For example, when only the apply value changed (0x4), 0x4 & 0x1c is nonzero, but 0x4 &
        // 0x19 and 0x4 & 0x1a are 0, so only the button is updated.
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.applyButton.setEnabled(viewModelApplyEnabledLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // statusText is shown or hidden by the reset-enabled value, not by loading.
            this.statusText.setVisibility(viewModelResetEnabledLiveDataVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.mboundView2.setVisibility(viewModelLoadingStateVisibility);
            this.mboundView3.setVisibility(viewModelNotLoadingStateVisibility);
            this.mboundView4.setVisibility(viewModelNotLoadingStateVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough, because every mask includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
