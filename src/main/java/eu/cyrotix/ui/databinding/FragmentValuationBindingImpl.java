/*
 * Binds the valuation screen's views to a ValuationViewModel and keeps them in step with its
 * LiveData. setVariable stores the view model and onFieldChange maps each observed LiveData slot
 * to a bit in mDirtyFlags; both then lead to a binding pass through requestRebind or the caller.
 * executeBindings takes and clears the flags under the lock, re-reads only the LiveData whose bits
 * are set, re-registers their observers, and writes visibility, enabled state and text. Clicks on
 * two inputs reach onClicked, which opens a duration chooser through the view model's dispatcher.
 * Two inverse listeners copy edited text back into the start and target location LiveData.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.valuation.ValuationViewModel;

public class FragmentValuationBindingImpl extends FragmentValuationBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Maps the layout ids of views that carry no binding expression to their slot in the bindings
     * array, slots 14 to 35. mapBindings puts each such view at that slot and the constructor
     * casts by the same numbers, so an entry and its cast must change together.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader, 14);
        sViewsWithIds.put(R.id.valuationTitle, 15);
        sViewsWithIds.put(R.id.tabs, 16);
        sViewsWithIds.put(R.id.valuationTypeTabs, 17);
        sViewsWithIds.put(R.id.distanceTab, 18);
        sViewsWithIds.put(R.id.timeTab, 19);
        sViewsWithIds.put(R.id.startPointImage, 20);
        sViewsWithIds.put(R.id.lineImage, 21);
        sViewsWithIds.put(R.id.endPointImage, 22);
        sViewsWithIds.put(R.id.valuationStartLocationLayout, 23);
        sViewsWithIds.put(R.id.valuationTargetLocationLayout, 24);
        sViewsWithIds.put(R.id.timeImage, 25);
        sViewsWithIds.put(R.id.distanceImage, 26);
        sViewsWithIds.put(R.id.parkingImage, 27);
        sViewsWithIds.put(R.id.valuationTimeLayout, 28);
        sViewsWithIds.put(R.id.valuationDistanceLayout, 29);
        sViewsWithIds.put(R.id.valuationDistance, 30);
        sViewsWithIds.put(R.id.valuationParkingLayout, 31);
        sViewsWithIds.put(R.id.barrier, 32);
        sViewsWithIds.put(R.id.valuationSelectGroupTitle, 33);
        sViewsWithIds.put(R.id.valuationGroupList, 34);
        sViewsWithIds.put(R.id.valuationVehiclesList, 35);
    }
    // views
    public final android.widget.FrameLayout mboundView1;
    /**
     * mboundView1 (slot 1) and mboundView2 (slot 2) have no field in the base class.
     * executeBindings gives them opposite conditions from loadingState: goneIfFalse(value) for the
     * first and goneIfFalse(!value) for the second.
     */
    public final androidx.core.widget.NestedScrollView mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Both listeners are built once in the constructor and attached only in the initial-bind
     * branch of executeBindings.
     */
    public final android.view.View.OnClickListener mCallback2;
    // Bits 0x1-0x80 and 0x10000: observed LiveData fields, 0x100: view model, 0x200: initial bind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root and fills a 36-slot array. Slots 0 to 13 hold the
     * views that take part in bindings, and slots 14 to 35 hold the views listed in sViewsWithIds.
     */
    public FragmentValuationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    private FragmentValuationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData fields. It matches local field ids 0-8 in
        // onFieldChange and dirty bits 0x1-0x80 and 0x10000. The views are passed by position, so their order
        // must match the base constructor's parameter list.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.material.tabs.TabItem) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.tabs.TabItem) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            );
        // Clears the tag that each bound view (slots 0 to 13) carried for mapBindings, so the tag
        // slot no longer holds that marker.
        this.firstGroup.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.footerText.setTag(null);
        this.secondGroup.setTag(null);
        this.lastGroup2.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.submitButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.lastGroup.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be found
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        // mCallback3 carries source id 1 (rent time) and mCallback2 carries source id 2 (parking
        // time). The number in each name is not the id that onClicked switches
        // on.
        mCallback2 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 2);
        // Setting only 0x200 is enough for a full first pass, because every input mask tested in
        // executeBindings includes 0x200.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit waits in mDirtyFlags, whether it is an input bit or the
     * initial-bind bit. It reads the flags under the same lock that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted. A value of another type fails the cast with a
     * ClassCastException, and any other id returns false and changes nothing. Setting 0x100 reruns
     * every block that reads the view model. notifyPropertyChanged(1) reports the new variable to
     * this binding's own property listeners.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mViewModel = (eu.cyrotix.ui.valuation.ValuationViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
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
        // localFieldId is the slot given to updateLiveDataRegistration. The slots are 0 loading, 1
        // validData, 2 submitData, 3 targetLocation, 4 startLocation, 5 parkingVisible, 6
        // returnData, 7 loadingState, 8 distanceTab. Unknown slots return false.
        switch (localFieldId) {
            // Slot 0 is the loading flag.
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelValidData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTargetLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStartLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelParkingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelReturnData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDistanceTab((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its dirty bit only when fieldId is 0, the id a LiveData value change
     * arrives with, and returns true so that the change is treated as needing a rebind. Any other
     * fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelValidData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelParkingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReturnData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReturnData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 sits above the derived bits 0x400-0x8000 that executeBindings sets during a
     * pass, so a tab change cannot be mistaken for a branch result.
     */
    private boolean onChangeViewModelDistanceTab(androidx.lifecycle.LiveData<?> ViewModelDistanceTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below runs only when its mask meets the snapshot. Each write to a view is guarded
     * by the same mask as the value it uses, so a value left at its default of 0, false or null is
     * never written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and reset in one locked step. A change that arrives during the pass
        // sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ValuationViewModel viewModel = mViewModel;
        boolean loadingValue;
        int submitButtonVisibility;
        LiveData<Boolean> viewModelValidData;
        Boolean validDataBoxed;
        boolean validDataValue;
        boolean notValidData;
        boolean submitDataValue;
        String startLocationValue;
        boolean parkingVisibleValue;
        int loaderVisibility;
        int contentVisibility;
        int lastGroupVisibility;
        int firstGroupVisibility;
        int thirdGroupVisibility;
        String targetLocationValue;
        // 0x103ff covers every input bit. Bits 0x400-0x8000 are set only inside this pass to record
        // derived branch results.
        if ((dirtyFlags & 0x103ffL) != 0L) {
            // Mask 0x303 covers loading, validData, the view model and the initial bind. validData
            // is included because footerText depends on loading and validData together. The result
            // is recorded as 0x2000 (true) or 0x1000 (false).
            if ((dirtyFlags & 0x303L) != 0L) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData counts as not loading.
                loadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            } else {
                loadingValue = false;
            }
            // isDistanceTab is observed in slot 8. It is re-read on initial bind, when the view
            // model is replaced, or when the tab changes. The submit
            // button and the last group use opposite conditions.
            if ((dirtyFlags & 0x10300L) != 0L) {
                boolean isDistanceTab = false;
                LiveData<?> viewModelDistanceTab = null;
                if (viewModel != null) {
                    viewModelDistanceTab = viewModel.isDistanceTabSelected();
                    isDistanceTab = ViewDataBinding.safeUnbox(viewModel.isDistanceTabSelected().getValue());
                }
                updateLiveDataRegistration(8, viewModelDistanceTab);
                // Example: with the distance tab selected, isDistanceTab is true. The submit
                // button gets invisibleIfFalse(true) and the last group gets goneIfFalse(false).
                submitButtonVisibility = Converters.invisibleIfFalse(isDistanceTab);
                lastGroupVisibility = Converters.goneIfFalse(!isDistanceTab);
            } else {
                submitButtonVisibility = 0;
                lastGroupVisibility = 0;
            }
            // Mask 0x342 covers validData, returnData, the view model and the initial bind.
            // returnData is included because the recycler's visibility needs validData &&
            // returnData.
            if ((dirtyFlags & 0x342L) != 0L) {
                viewModelValidData = null;
                if (viewModel != null) {
                    viewModelValidData = viewModel.isFormValidLive();
                }
                updateLiveDataRegistration(1, viewModelValidData);
                validDataBoxed = viewModelValidData != null ? viewModelValidData.getValue() : null;
                validDataValue = ViewDataBinding.safeUnbox(validDataBoxed);
                // 0x800 (valid) later gates the read of returnData, and 0x400 records the invalid
                // branch.
                if (validDataValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
                // firstGroup and lastGroup2 depend on validData alone. When only returnData (0x40)
                // changed, they keep their defaults here and are not written, because their
                // setVisibility is guarded by 0x302 as well.
                if ((dirtyFlags & 0x302L) != 0L) {
                    firstGroupVisibility = Converters.goneIfFalse(validDataValue);
                    notValidData = !validDataValue;
                    thirdGroupVisibility = Converters.goneIfFalse(notValidData);
                } else {
                    firstGroupVisibility = 0;
                    notValidData = false;
                    thirdGroupVisibility = 0;
                }
            } else {
                viewModelValidData = null;
                firstGroupVisibility = 0;
                validDataBoxed = null;
                validDataValue = false;
                notValidData = false;
                thirdGroupVisibility = 0;
            }
            // submitData only drives the enabled state of the submit button.
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData<Boolean> viewModelSubmitData = null;
                if (viewModel != null) {
                    viewModelSubmitData = viewModel.isEstimateReady();
                }
                updateLiveDataRegistration(2, viewModelSubmitData);
                submitDataValue = ViewDataBinding.safeUnbox(viewModelSubmitData != null ? viewModelSubmitData.getValue() : null);
            } else {
                submitDataValue = false;
            }
            // targetLocation and startLocation each feed one text input. They are re-read only
            // when their own bit, the view model or the initial bind is set.
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData<String> viewModelTargetLocation = null;
                if (viewModel != null) {
                    viewModelTargetLocation = viewModel.getTargetLocation();
                }
                updateLiveDataRegistration(3, viewModelTargetLocation);
                targetLocationValue = viewModelTargetLocation != null ? viewModelTargetLocation.getValue() : null;
            } else {
                targetLocationValue = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData<String> viewModelStartLocation = null;
                if (viewModel != null) {
                    viewModelStartLocation = viewModel.getStartLocation();
                }
                updateLiveDataRegistration(4, viewModelStartLocation);
                startLocationValue = viewModelStartLocation != null ? viewModelStartLocation.getValue() : null;
            } else {
                startLocationValue = null;
            }
            // Mask 0x322 includes validData because secondGroup shows parkingVisible &&
            // !validData. The result is recorded as 0x8000 (true) or 0x4000 (false).
            if ((dirtyFlags & 0x322L) != 0L) {
                LiveData<Boolean> viewModelParkingVisible = null;
                if (viewModel != null) {
                    viewModelParkingVisible = viewModel.isTimeComputedLive();
                }
                updateLiveDataRegistration(5, viewModelParkingVisible);
                parkingVisibleValue = ViewDataBinding.safeUnbox(viewModelParkingVisible != null ? viewModelParkingVisible.getValue() : null);
                if (parkingVisibleValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            } else {
                parkingVisibleValue = false;
            }
            // loadingState drives the pair of loader frame and scroll content with opposite
            // conditions.
            if ((dirtyFlags & 0x380L) != 0L) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(7, viewModelLoadingState);
                boolean loadingStateValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                loaderVisibility = Converters.goneIfFalse(loadingStateValue);
                contentVisibility = Converters.goneIfFalse(!loadingStateValue);
            } else {
                contentVisibility = 0;
                loaderVisibility = 0;
            }
        } else {
            // No input bit is set, so every value takes its default. None of them is written,
            // because each view write below needs a bit from the snapshot.
            submitButtonVisibility = 0;
            viewModelValidData = null;
            submitDataValue = false;
            loadingValue = false;
            parkingVisibleValue = false;
            contentVisibility = 0;
            targetLocationValue = null;
            startLocationValue = null;
            loaderVisibility = 0;
            validDataBoxed = null;
            validDataValue = false;
            notValidData = false;
            lastGroupVisibility = 0;
            firstGroupVisibility = 0;
            thirdGroupVisibility = 0;
        }
        // validData is still needed when loading or parkingVisible is true
        if ((dirtyFlags & 0xa000L) != 0L) {
            if (viewModel != null) {
                viewModelValidData = viewModel.isFormValidLive();
            }
            updateLiveDataRegistration(1, viewModelValidData);
            // Example: only parkingVisible changes to true. Block 0x322 sets 0x8000, block 0x342
            // is skipped, and this block reads validData so that notValidData is correct for
            // secondGroup. If the LiveData is null, the value falls back to validDataBoxed.
            validDataValue = ViewDataBinding.safeUnbox(viewModelValidData != null ? viewModelValidData.getValue() : validDataBoxed);
            if ((dirtyFlags & 0x342L) != 0L) {
                if (validDataValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            notValidData = !validDataValue;
        }
        // footerText shows loading && !validData. With loading true and validData false, it gets
        // goneIfFalse(true). With loading false, the result is goneIfFalse(false) whatever
        // validData is, and this block never read validData.
        long titleDirty = dirtyFlags & 0x303L;
        int titleVisibility = titleDirty != 0L ? Converters.goneIfFalse(loadingValue && notValidData) : 0;
        long secondGroupDirty = dirtyFlags & 0x322L;
        int secondGroupVisibility = secondGroupDirty != 0L ? Converters.goneIfFalse(parkingVisibleValue && notValidData) : 0;
        boolean returnDataValue;
        // returnData is only read when validData is true
        if ((dirtyFlags & 0x800L) != 0L) {
            LiveData<Boolean> viewModelReturnData = null;
            if (viewModel != null) {
                viewModelReturnData = viewModel.isTimeValidLive();
            }
            updateLiveDataRegistration(6, viewModelReturnData);
            returnDataValue = ViewDataBinding.safeUnbox(viewModelReturnData != null ? viewModelReturnData.getValue() : null);
        } else {
            returnDataValue = false;
        }
        // The recycler shows validData && returnData. returnData stays false unless 0x800 was set
        // in this pass.
        long recyclerDirty = dirtyFlags & 0x342L;
        int recyclerVisibility = recyclerDirty != 0L ? Converters.goneIfFalse(validDataValue && returnDataValue) : 0;
        if ((dirtyFlags & 0x302L) != 0L) {
            this.firstGroup.setVisibility(firstGroupVisibility);
            this.lastGroup2.setVisibility(thirdGroupVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            this.mboundView1.setVisibility(loaderVisibility);
            this.mboundView2.setVisibility(contentVisibility);
        }
        if (titleDirty != 0L) {
            this.footerText.setVisibility(titleVisibility);
        }
        if (secondGroupDirty != 0L) {
            this.secondGroup.setVisibility(secondGroupVisibility);
        }
        if (recyclerDirty != 0L) {
            this.secondRecyclerView.setVisibility(recyclerVisibility);
        }
        // submitDataValue comes from isEstimateReady(). A null view model or value disables the
        // button.
        if ((dirtyFlags & 0x304L) != 0L) {
            this.submitButton.setEnabled(submitDataValue);
        }
        // The submit button is written on initial bind or a new view model only: the fragment then
        // shows it by whether a vehicle was given, and a tab change leaves it so.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.submitButton.setVisibility(submitButtonVisibility);
        }
        if ((dirtyFlags & 0x10300L) != 0L) {
            this.lastGroup.setVisibility(lastGroupVisibility);
        }
        // listeners are attached on the initial bind only
        if ((dirtyFlags & 0x200L) != 0L) {
            // firstInput opens the parking-time chooser (source 2) and fourthInput opens the
            // rent-time chooser (source 1). The two text watchers pass null for before, on and
            // after, and report edits only through the inverse listeners.
            CustomViewsBinding.bindSingleClickListener(this.firstInput, this.mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdInputandroidTextAttrChanged);
            CustomViewsBinding.bindSingleClickListener(this.fourthInput, this.mCallback3);
        }
        // Writes the current start and target location into the inputs whenever those LiveData
        // change. A null value comes from a missing view model or an unset LiveData.
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, startLocationValue);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, targetLocationValue);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        eu.cyrotix.ui.valuation.ValuationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNull = false;

        // Each case re-reads mViewModel and stops silently if the view model, its dispatcher or
        // the time LiveData is null. So a click before setVariable, or without a dispatcher, does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {

                    eu.cyrotix.ui.navigation.NavigationDispatcher dispatcher;


                    // viewModel.dispatcher
                    dispatcher = viewModel.getDispatcher();
                    // viewModel.dispatcher != null
                    boolean viewModelDispatcherJavaLangObjectNull = false;
                    // viewModel.rentTime.getValue()
                    java.lang.Long viewModelRentTimeGetValue = null;
                    // viewModel.rentTime
                    androidx.lifecycle.LiveData<java.lang.Long> viewModelRentTime = null;
                    // viewModel.rentTime != null
                    boolean viewModelRentTimeJavaLangObjectNull = false;



                    viewModelDispatcherJavaLangObjectNull = (dispatcher) != (null);
                    if (viewModelDispatcherJavaLangObjectNull) {


                        // viewModel.rentTime
                        viewModelRentTime = viewModel.getTime();
                        // viewModel.rentTime != null
                        viewModelRentTimeJavaLangObjectNull = (viewModelRentTime) != (null);
                        if (viewModelRentTimeJavaLangObjectNull) {


                            // viewModel.rentTime.getValue()
                            viewModelRentTimeGetValue = viewModelRentTime.getValue();

                            // The current rent time is passed as a boxed Long and may be null when
                            // the LiveData holds no value. RENT_TIME tells the dialog which
                            // duration it edits.
                            dispatcher.showDurationChooserDialog(viewModelRentTimeGetValue, eu.cyrotix.ui.data.DurationType.RENT_TIME);
                        }
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {

                    eu.cyrotix.ui.navigation.NavigationDispatcher dispatcher;


                    // viewModel.dispatcher
                    dispatcher = viewModel.getDispatcher();
                    // viewModel.dispatcher != null
                    boolean viewModelDispatcherJavaLangObjectNull = false;
                    // viewModel.parkingTime.getValue()
                    java.lang.Long viewModelParkingTimeGetValue = null;
                    // viewModel.parkingTime
                    androidx.lifecycle.LiveData<java.lang.Long> viewModelParkingTime = null;
                    // viewModel.parkingTime != null
                    boolean viewModelParkingTimeJavaLangObjectNull = false;



                    viewModelDispatcherJavaLangObjectNull = (dispatcher) != (null);
                    if (viewModelDispatcherJavaLangObjectNull) {


                        // viewModel.parkingTime
                        viewModelParkingTime = viewModel.getDurationMillis();
                        // viewModel.parkingTime != null
                        viewModelParkingTimeJavaLangObjectNull = (viewModelParkingTime) != (null);
                        if (viewModelParkingTimeJavaLangObjectNull) {


                            // viewModel.parkingTime.getValue()
                            viewModelParkingTimeGetValue = viewModelParkingTime.getValue();

                            // The parking time comes from getDurationMillis() and may also be
                            // null. It is passed with PARKING_TIME.
                            dispatcher.showDurationChooserDialog(viewModelParkingTimeGetValue, eu.cyrotix.ui.data.DurationType.PARKING_TIME);
                        }
                    }
                }
                break;
            }
        }
    }
    // Listeners
    public androidx.databinding.InverseBindingListener secondInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of secondInput. It copies the full current text into
        // startLocation, or does nothing when the view model or the LiveData is null.
        // LiveData.setValue must be called on the main thread, where text watchers fire.
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.startLocation
            // viewModel
            eu.cyrotix.ui.valuation.ValuationViewModel viewModel = mViewModel;
            // viewModel.startLocation
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartLocation = null;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput)
            java.lang.String secondInputandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // viewModel != null
            boolean viewModelNull = false;
            // viewModel.startLocation != null
            boolean viewModelStartLocationJavaLangObjectNull = false;



            viewModelNull = (viewModel) != (null);
            if (viewModelNull) {


                viewModelStartLocation = viewModel.getStartLocation();

                viewModelStartLocationJavaLangObjectNull = (viewModelStartLocation) != (null);
                if (viewModelStartLocationJavaLangObjectNull) {




                    viewModelStartLocation.setValue(((java.lang.String) (secondInputandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Works like the start-location listener, but copies thirdInput's text into targetLocation.
     */
    public androidx.databinding.InverseBindingListener thirdInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.targetLocation
            // viewModel
            eu.cyrotix.ui.valuation.ValuationViewModel viewModel = mViewModel;
            // viewModel.targetLocation
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetLocation = null;
            // viewModel != null
            boolean viewModelNull = false;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput)
            java.lang.String thirdInputandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            // viewModel.targetLocation != null
            boolean viewModelTargetLocationJavaLangObjectNull = false;



            viewModelNull = (viewModel) != (null);
            if (viewModelNull) {


                viewModelTargetLocation = viewModel.getTargetLocation();

                viewModelTargetLocationJavaLangObjectNull = (viewModelTargetLocation) != (null);
                if (viewModelTargetLocationJavaLangObjectNull) {




                    viewModelTargetLocation.setValue(((java.lang.String) (thirdInputandroidTextAttrChanged)));
                }
            }
        }
    };

    /**
     * Replaces all pending bits with 0x200 only. No change is lost, since 0x200 reruns every block
     * on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
