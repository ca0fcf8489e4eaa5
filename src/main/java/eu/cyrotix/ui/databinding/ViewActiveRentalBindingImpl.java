/*
 * Binds the active-rental card layout to an ActiveRentalViewModel with the Android data binding
 * library. Ten LiveData values from the view model are observed in local field slots 0 to 9.
 * onFieldChange turns a change in slot n into dirty bit 1 << n, setViewModel adds 0x400, and
 * construction or invalidateAll sets 0x800. requestRebind then leads to executeBindings, which
 * reads and clears the flags under the object's lock, recomputes only the values whose mask is hit
 * and pushes them into views. Two buttons route their clicks through onClicked to the view model's
 * NavigationDispatcher.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.domain.model.VehicleType;
import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.binding.ImageViewBinding;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.map.ActiveRentalViewModel;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

/**
 * Implementing the click Listener lets the two callback objects built in the constructor hand each
 * click back here with a source id, and onClicked is where those ids are handled.
 */
public class ViewActiveRentalBindingImpl extends ViewActiveRentalBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout ids to slots 21 to 52 of the bindings array, for views that have an id but no
     * binding expression. mapBindings fills those slots by id, while slots 0 to 20 are located
     * through the binding tags the layout carries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalCard, 21);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedLayout, 22);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.rentalLabel, 23);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedCollapseBtn, 24);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedImages, 25);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedDivider1, 26);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedTimeLayout, 27);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.startingRentalLabel, 28);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalStartTimeExpanded, 29);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalStartDateExpanded, 30);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedDivider2, 31);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedCostsLayout, 32);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.summaryTimeLabelExpanded, 33);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedTime, 34);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.summaryDistanceLabelExpanded, 35);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedDistance, 36);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.summaryCostLabelExpanded, 37);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedCost, 38);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedDivider3, 39);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.barrier, 40);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalExpandedCancelBtn, 41);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalCollapsedLayout, 42);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.rentalSummaryTitle, 43);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalCollapsedExpandBtn, 44);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.summaryTimeLabel, 45);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalCollapsedTime, 46);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.summaryDistanceLabel, 47);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalCollapsedDistance, 48);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.summaryCostLabel, 49);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalCollapsedCost, 50);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalCollapsedCarImageLayout, 51);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.activeRentalReservation, 52);
    }

    // Bits 0x1..0x200 mark the observed LiveData fields, 0x400 the view model, 0x800 the initial bind.
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with source ids 1 and 2 and attached to rentalButtonB and
     * rentalButtonC during the 0x800 pass. Those ids must match the case labels in onClicked.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    /**
     * 53 is the size of the bindings array, one slot for each index from 0 to 52, so a view with a
     * higher index needs this count raised.
     */
    public ViewActiveRentalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, null, sViewsWithIds));
    }
    private ViewActiveRentalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable fields, matching the slots 0 to 9 used by
        // updateLiveDataRegistration and onFieldChange. Each argument casts a bindings slot to the
        // type the base constructor expects at that position, so this order must line up with the
        // base class's parameter list.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[46]
            , (android.widget.Button) bindings[41]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (eu.cyrotix.ui.rental.active.VehicleOpenerView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[40]
            , (eu.cyrotix.base.ui.shared.BirdmanHintView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[10]
            , (eu.cyrotix.ui.shared.RegNumberView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[12]
            );
        // Clearing the tags removes the binding markers that mapBindings read to locate these
        // views.
        this.rentalRoot.setTag(null);
        this.rentalImageA.setTag(null);
        this.rentalImageB.setTag(null);
        this.rentalTextC.setTag(null);
        this.rentalDividerA.setTag(null);
        this.rentalTextG.setTag(null);
        this.rentalTextI.setTag(null);
        this.vehicleOpener.setTag(null);
        this.rentalTextJ.setTag(null);
        this.rentalImageE.setTag(null);
        this.rentalImageF.setTag(null);
        this.birdmanHint.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.rentalTextN.setTag(null);
        this.rentalTextO.setTag(null);
        this.rentalButtonB.setTag(null);
        this.regNumber.setTag(null);
        this.rentalImageG.setTag(null);
        this.rentalImageH.setTag(null);
        this.rentalTextP.setTag(null);
        this.rentalButtonC.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, which is where the data binding
        // library looks when asked for the binding of an existing view.
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        mCallback1 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        mCallback2 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 2);
        // Invalidate all.
        synchronized(this) {
            // Only the initial-bind bit is set. Every mask tested in executeBindings includes
            // 0x800, so the first pass computes and applies all values. With no view model yet,
            // that pass yields null strings and false flags.
            mDirtyFlags = 0x800L;
        }
        // Asks the library to run executeBindings later. A setViewModel call made before that pass
        // is merged into the same flags.
        requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.toRefuelInstruction();
                    }
                }
                break;
            }
            case 2: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.toWashInstruction(true);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveRentalViewModel viewModel = mViewModel;
        int birdmanVisibility;
        int rentalActionVisibility;
        String rentalTitle;
        int lockVehicleVisibility;
        String rentalSubtitle;
        String regNumberText;
        int birdmanHiddenVisibility;
        String vehicleIconUrl;
        int bikeVisibility;
        int rentalRootVisibility;
        String vehicleImageUrl;

        // 0xfff is the union of all twelve bits. When none is set, every value takes its default
        // and no apply block below runs, since each block tests a subset of these bits.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Worked mask: 0xc01 = 0x800 | 0x400 | 0x1. If only slot 0 changed, dirtyFlags is 0x1.
            // Then this branch and the block that loads rentalImageB and rentalImageE run, and
            // every other branch takes its else path.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<String> vehicleIconUrlLiveData = viewModel != null ? viewModel.getAureolaTextLiveData() : null;
                // Re-points observation slot 0 at the current view model's LiveData, so after
                // setViewModel the old instance no longer triggers rebinds. A null argument leaves
                // the slot observing nothing.
                updateLiveDataRegistration(0, vehicleIconUrlLiveData);
                vehicleIconUrl = vehicleIconUrlLiveData != null ? vehicleIconUrlLiveData.getValue() : null;
            } else {
                vehicleIconUrl = null;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<Boolean> birdmanVisibleLiveData = viewModel != null ? viewModel.getAdditionalKeyLiveData() : null;
                updateLiveDataRegistration(1, birdmanVisibleLiveData);
                // safeUnbox turns a null Boolean into false, so until the LiveData holds a value
                // the birdman hint is treated as not visible.
                boolean birdmanVisible = ViewDataBinding.safeUnbox(birdmanVisibleLiveData != null ? birdmanVisibleLiveData.getValue() : null);
                birdmanVisibility = Converters.goneIfFalse(birdmanVisible);
                // The same boolean is negated here. birdmanHint on one side, and rentalDividerA
                // and vehicleOpener on the other, therefore always receive opposite inputs to
                // goneIfFalse.
                birdmanHiddenVisibility = Converters.goneIfFalse(!birdmanVisible);
            } else {
                // The zero and null defaults in the else branches are never applied, because each
                // apply block below tests the same mask as the branch that computes its value.
                birdmanVisibility = 0;
                birdmanHiddenVisibility = 0;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<Boolean> rentalActionVisibleLiveData = viewModel != null ? viewModel.getWashingBonusLiveData() : null;
                updateLiveDataRegistration(2, rentalActionVisibleLiveData);
                // Slots 2 and 7 are the only ones converted with invisibleIfFalse instead of
                // goneIfFalse.
                rentalActionVisibility = Converters.invisibleIfFalse(ViewDataBinding.safeUnbox(rentalActionVisibleLiveData != null ? rentalActionVisibleLiveData.getValue() : null));
            } else {
                rentalActionVisibility = 0;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<Boolean> rentalRootVisibleLiveData = viewModel != null ? viewModel.getBonusAvailableLiveData() : null;
                updateLiveDataRegistration(3, rentalRootVisibleLiveData);
                rentalRootVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(rentalRootVisibleLiveData != null ? rentalRootVisibleLiveData.getValue() : null));
            } else {
                rentalRootVisibility = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<String> regNumberLiveData = viewModel != null ? viewModel.getVisibleIdentityLiveData() : null;
                updateLiveDataRegistration(4, regNumberLiveData);
                regNumberText = regNumberLiveData != null ? regNumberLiveData.getValue() : null;
            } else {
                regNumberText = null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<String> rentalTitleLiveData = viewModel != null ? viewModel.getFullNameLiveData() : null;
                updateLiveDataRegistration(5, rentalTitleLiveData);
                rentalTitle = rentalTitleLiveData != null ? rentalTitleLiveData.getValue() : null;
            } else {
                rentalTitle = null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<String> vehicleImageUrlLiveData = viewModel != null ? viewModel.getCarIconLiveData() : null;
                updateLiveDataRegistration(6, vehicleImageUrlLiveData);
                vehicleImageUrl = vehicleImageUrlLiveData != null ? vehicleImageUrlLiveData.getValue() : null;
            } else {
                vehicleImageUrl = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<Boolean> lockVehicleVisibleLiveData = viewModel != null ? viewModel.getRefuelingBonusLiveData() : null;
                updateLiveDataRegistration(7, lockVehicleVisibleLiveData);
                lockVehicleVisibility = Converters.invisibleIfFalse(ViewDataBinding.safeUnbox(lockVehicleVisibleLiveData != null ? lockVehicleVisibleLiveData.getValue() : null));
            } else {
                lockVehicleVisibility = 0;
            }
            // 0xd00 = 0x800 | 0x400 | 0x100 for slot 8, and 0xe00 below adds 0x200 for slot 9.
            // Their bits fall in the third hex digit, which is why these masks look unlike the
            // others.
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<VehicleType> vehicleTypeLiveData = viewModel != null ? viewModel.getVehicleTypeLiveData() : null;
                updateLiveDataRegistration(8, vehicleTypeLiveData);
                // A null LiveData or a null value compares unequal to VehicleType.BIKE, so
                // rentalTextJ gets goneIfFalse(false) until a BIKE value arrives.
                bikeVisibility = Converters.goneIfFalse((vehicleTypeLiveData != null ? vehicleTypeLiveData.getValue() : null) == VehicleType.BIKE);
            } else {
                bikeVisibility = 0;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<String> rentalSubtitleLiveData = viewModel != null ? viewModel.getGroupNameLiveData() : null;
                updateLiveDataRegistration(9, rentalSubtitleLiveData);
                rentalSubtitle = rentalSubtitleLiveData != null ? rentalSubtitleLiveData.getValue() : null;
            } else {
                rentalSubtitle = null;
            }
        } else {
            // With no bits set nothing below runs, so these assignments only satisfy Java's
            // definite-assignment rule.
            birdmanHiddenVisibility = 0;
            bikeVisibility = 0;
            rentalActionVisibility = 0;
            vehicleImageUrl = null;
            vehicleIconUrl = null;
            rentalTitle = null;
            rentalRootVisibility = 0;
            birdmanVisibility = 0;
            lockVehicleVisibility = 0;
            rentalSubtitle = null;
            regNumberText = null;
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.rentalRoot.setVisibility(rentalRootVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Both images receive the slot 6 URL. rentalImageB and rentalImageE likewise share the
            // slot 0 URL.
            ImageViewBinding.loadImage(this.rentalImageA, vehicleImageUrl);
            ImageViewBinding.loadImage(this.rentalImageF, vehicleImageUrl);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ImageViewBinding.loadImage(this.rentalImageB, vehicleIconUrl);
            ImageViewBinding.loadImage(this.rentalImageE, vehicleIconUrl);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // These depend on no LiveData, so they run only on the 0x800 pass. A setViewModel call
            // alone (0x400) does not redo them.
            CustomViewsBinding.underlineText(this.rentalTextC, this.rentalTextC.getResources().getString(eu.cyrotix.ui.R.string.active_rental_price_list));
            CustomViewsBinding.underlineText(this.rentalTextG, this.rentalTextG.getResources().getString(eu.cyrotix.ui.R.string.active_rental_price_list));
            CustomViewsBinding.bindSingleClickListener(this.rentalButtonB, mCallback1);
            CustomViewsBinding.bindSingleClickListener(this.rentalButtonC, mCallback2);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.rentalDividerA.setVisibility(birdmanHiddenVisibility);
            this.vehicleOpener.setVisibility(birdmanHiddenVisibility);
            this.birdmanHint.setVisibility(birdmanVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.rentalTextI, rentalTitle);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.rentalTextJ.setVisibility(bikeVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.rentalTextN, rentalSubtitle);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.rentalTextO.setVisibility(lockVehicleVisibility);
            this.rentalButtonB.setVisibility(lockVehicleVisibility);
            this.rentalImageG.setVisibility(lockVehicleVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // bindRegNumber receives null until slot 4 holds a value, or whenever there is no view
            // model.
            eu.cyrotix.ui.binding.CustomViewsBinding.bindRegNumber(this.regNumber, regNumberText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.rentalImageH.setVisibility(rentalActionVisibility);
            this.rentalTextP.setVisibility(rentalActionVisibility);
            this.rentalButtonC.setVisibility(rentalActionVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            case 6:
                flag = 0x40L;
                break;
            case 7:
                flag = 0x80L;
                break;
            case 8:
                flag = 0x100L;
                break;
            case 9:
                flag = 0x200L;
                break;
            default:
                // Slots outside 0 to 9 are rejected before the fieldId check and set no bits.
                return false;
        }
        // Notifications that carry a nonzero fieldId are ignored, and only fieldId 0 marks the
        // slot dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ActiveRentalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActiveRentalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
}
