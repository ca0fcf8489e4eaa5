/*
 * Binds the rental summary layout to a RentalSummaryViewModel, whose eight LiveData values drive
 * the text and visibility of the summary views. Each LiveData has its own observer slot and dirty
 * bit, and setVariable and invalidateAll set higher bits that cover everything. executeBindings
 * takes the mask, reads and re-registers only the LiveData whose bits are set, and writes only to
 * the views that depend on them. A missing view model or value reaches the views as null text, or
 * as false before Converters turns it into a visibility.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.rental.summary.RentalSummaryViewModel;

public class FragmentRentalSummaryBindingImpl extends FragmentRentalSummaryBinding {

    /**
     * Slots 18 to 27 for views reached by id only. Slots 0 to 17 hold the root, the FrameLayout
     * kept as mboundView1 and the bound views found by tag, 28 slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.summaryTitle, 18);
        sViewsWithIds.put(R.id.loader, 19);
        sViewsWithIds.put(R.id.rentalSummaryRoot, 20);
        sViewsWithIds.put(R.id.carImage, 21);
        sViewsWithIds.put(R.id.rentalSummaryStartTimeLabel, 22);
        sViewsWithIds.put(R.id.rentalSummaryEndTimeLabel, 23);
        sViewsWithIds.put(R.id.totalCost, 24);
        sViewsWithIds.put(R.id.divider, 25);
        sViewsWithIds.put(R.id.chargeLabel, 26);
        sViewsWithIds.put(R.id.chargeListRecycler, 27);
    }
    /**
     * FrameLayout in slot 1 whose visibility follows loadingState. The base class has no field for
     * it, so it is kept here.
     */
    public final android.widget.FrameLayout mboundView1;

    /**
     * Bits: 0x1 rentalTitleLive, 0x2 isRentalLive, 0x4 vehicleNameLive, 0x8 rentalSubtitleLive,
     * 0x10 the LiveData from getPlateNumberLive, 0x20 endDateLive, 0x40 loadingState, 0x80
     * totalPriceLive, 0x100 a replaced view model and 0x200 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public FragmentRentalSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private FragmentRentalSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 gives one observer slot per LiveData bit. The bindings indexes
        // must agree with the slots in sViewsWithIds and with the layout tags.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (eu.cyrotix.ui.shared.RegNumberView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            );
        this.costSection.setTag(null);
        this.chargeValue.setTag(null);
        this.extraChargesList.setTag(null);
        this.extraChargesValue.setTag(null);
        this.imageView6.setTag(null);
        this.endTimeIcon.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pickupLocation.setTag(null);
        this.registrationNumber.setTag(null);
        this.rentalSummaryDropoffLabel.setTag(null);
        this.rentalSummaryDropoffValue.setTag(null);
        this.rentalSummaryLocationIcon.setTag(null);
        this.rentalSummarySubtitle.setTag(null);
        this.rentalSummaryTitle.setTag(null);
        this.startTimeIcon.setTag(null);
        this.summaryAction.setTag(null);
        this.tripTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Starting from 0x200 makes every block run on the first pass, because each mask
                // in executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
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
        // Case n must match updateLiveDataRegistration(n, …) in executeBindings(). endDateLive and loadingState
        // carry Boolean, the rest carry String except isRentalLive.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRentalTitleLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRentalLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVehicleNameLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRentalSubtitleLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStartDateLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEndDateLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTotalPriceLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelRentalTitleLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelRentalTitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change here sets 0x2, which later redraws eight visibilities and the trip title together.
     */
    private boolean onChangeViewModelIsRentalLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRentalLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads only to the pickupLocation text.
     */
    private boolean onChangeViewModelVehicleNameLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelVehicleNameLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads only to the rentalSummaryDropoffValue text.
     */
    private boolean onChangeViewModelRentalSubtitleLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelRentalSubtitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads only to bindRegNumber on registrationNumber.
     */
    private boolean onChangeViewModelStartDateLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelStartDateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads only to the visibility of extraChargesList.
     */
    private boolean onChangeViewModelEndDateLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEndDateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, and the next pass redraws both the loading frame and summaryAction from the same
     * value.
     */
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads only to the chargeValue text.
     */
    private boolean onChangeViewModelTotalPriceLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelTotalPriceLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 stores the view model and sets 0x100. Because every mask includes 0x100, the next
        // pass re-reads all eight LiveData from the new view model and moves each observer to
        // them. Any other id returns false and changes nothing.
        if (1 == variableId) {
            this.mViewModel = (RentalSummaryViewModel) variable;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps the bit of any change that arrives during
            // the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single view model.
        RentalSummaryViewModel viewModel = mViewModel;
        // Locals start as null, false or 0. A block that does not run leaves its defaults, but the
        // matching view write below uses the same mask, so it is skipped as well.
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalPriceLive = null;
        boolean viewModelIsRentalLiveGetValue = false;
        int viewModelIsRentalLiveGetValueViewINVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRentalLive = null;
        java.lang.String viewModelRentalSubtitleLiveGet = null;
        int viewModelIsActiveCardClicLiveGetViewINVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRentalTitleLive = null;
        java.lang.String viewModelTotalPriceLiveGet = null;
        java.lang.String viewModelVehicleNameLiveGet = null;
        java.lang.String viewModelRentalTitleLiveGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRentalSubtitleLive = null;
        int viewModelLoadingStateViewVISIBLEViewGONE1 = 0;
        java.lang.String viewModelStartDateLiveGet = null;
        int viewModelEndDatePriceViewINVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVehicleNameLive = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEndDateLive = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStartDateLive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = null;
        java.lang.String viewModelIsRentalLiveGetStr = null;
        boolean viewModelLoadingStateGetValue = false;

        // 0x3ff covers all ten bits, so an empty mask skips every read.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // Each mask is 0x300 plus one LiveData's bit, so 0x301 means the title is re-read
                // when its LiveData changed, the view model changed or everything was invalidated.
                // Example: a change on slot 3 sets 0x8, and 0x8 & 0x301 is 0, so this block is
                // skipped and only the 0x308 block runs.
                if ((dirtyFlags & 0x301L) != 0) {

                        // read viewModel.rentalTitleLive
                        viewModelRentalTitleLive = (viewModel != null) ? viewModel.getRentalTitleLive() : null;

                        // Re-registering moves the slot 0 observer onto the LiveData of the
                        // current view model, or removes it when none is returned.
                        updateLiveDataRegistration(0, viewModelRentalTitleLive);


                        if (viewModelRentalTitleLive != null) {
                            // read the current value of viewModel.rentalTitleLive
                            viewModelRentalTitleLiveGet = viewModelRentalTitleLive.getValue();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        // read viewModel.isRentalLive
                        viewModelIsRentalLive = (viewModel != null) ? viewModel.isRentalLive() : null;

                        updateLiveDataRegistration(1, viewModelIsRentalLive);


                        // read the current value of viewModel.isRentalLive
                        viewModelIsRentalLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRentalLive != null ? viewModelIsRentalLive.getValue() : null);
                    // Records the branch taken only in the local copy of the flags, 0x800 for true
                    // and 0x400 for false. mDirtyFlags is not touched.
                    if((dirtyFlags & 0x302L) != 0) {
                        if(viewModelIsRentalLiveGetValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read Converters.goneIfFalse(viewModel.isRentalLive)
                        viewModelIsRentalLiveGetValueViewINVISIBLEViewGONE = eu.cyrotix.ui.binding.Converters.goneIfFalse(viewModelIsRentalLiveGetValue);
                    // read viewModel.isRentalLive ? @string/rental_summary_cost : @string/reservation_summary_cost
                    viewModelIsRentalLiveGetStr = ((viewModelIsRentalLiveGetValue) ? (tripTitle.getResources().getString(R.string.rental_summary_cost)) : (tripTitle.getResources().getString(R.string.reservation_summary_cost)));
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        // read viewModel.vehicleNameLive
                        viewModelVehicleNameLive = (viewModel != null) ? viewModel.getVehicleNameLive() : null;

                        updateLiveDataRegistration(2, viewModelVehicleNameLive);


                        if (viewModelVehicleNameLive != null) {
                            // read the current value of viewModel.vehicleNameLive
                            viewModelVehicleNameLiveGet = viewModelVehicleNameLive.getValue();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        // read viewModel.rentalSubtitleLive
                        viewModelRentalSubtitleLive = (viewModel != null) ? viewModel.getRentalSubtitleLive() : null;

                        updateLiveDataRegistration(3, viewModelRentalSubtitleLive);


                        if (viewModelRentalSubtitleLive != null) {
                            // read the current value of viewModel.rentalSubtitleLive
                            viewModelRentalSubtitleLiveGet = viewModelRentalSubtitleLive.getValue();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        // read viewModel.plateNumberLive (startDateLive holds the car image URL)
                        viewModelStartDateLive = (viewModel != null) ? viewModel.getPlateNumberLive() : null;

                        // Slot 4 observes the LiveData from getPlateNumberLive, so
                        // onChangeViewModelStartDateLive reacts to changes in that value.
                        updateLiveDataRegistration(4, viewModelStartDateLive);


                        if (viewModelStartDateLive != null) {
                            // read the current value of viewModel.startDateLive
                            viewModelStartDateLiveGet = viewModelStartDateLive.getValue();
                        }
                }
                // A null endDateLive, or a null value in it, hides the view through goneIfNull.
                if ((dirtyFlags & 0x320L) != 0) {

                        // read viewModel.endDateLive
                        viewModelEndDateLive = (viewModel != null) ? viewModel.getEndDateLive() : null;

                        updateLiveDataRegistration(5, viewModelEndDateLive);


                        // read Converters.goneIfFalse(viewModel.endDateLive)
                        viewModelEndDatePriceViewINVISIBLEViewGONE = eu.cyrotix.ui.binding.Converters.goneIfNull(viewModelEndDateLive != null ? viewModelEndDateLive.getValue() : null);
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        // read viewModel.loadingState
                        viewModelLoadingState = (viewModel != null) ? viewModel.getLoadingState() : null;

                        updateLiveDataRegistration(6, viewModelLoadingState);


                        // read the current value of viewModel.loadingState
                        viewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                    // read Converters.goneIfFalse(viewModel.loadingState)
                    viewModelLoadingStateViewVISIBLEViewGONE1 = eu.cyrotix.ui.binding.Converters.goneIfFalse(viewModelLoadingStateGetValue);
                    // read Converters.goneIfFalse(!viewModel.loadingState)
                    viewModelIsActiveCardClicLiveGetViewINVISIBLEViewGONE = eu.cyrotix.ui.binding.Converters.goneIfFalse(!viewModelLoadingStateGetValue);
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        // read viewModel.totalPriceLive
                        viewModelTotalPriceLive = (viewModel != null) ? viewModel.getTotalPriceLive() : null;

                        updateLiveDataRegistration(7, viewModelTotalPriceLive);


                        if (viewModelTotalPriceLive != null) {
                            // read the current value of viewModel.totalPriceLive
                            viewModelTotalPriceLiveGet = viewModelTotalPriceLive.getValue();
                        }
                }
        }
        // Runs only when 0x2, 0x100 or 0x200 is set; a change in any other LiveData leaves these
        // views as they are.
        if ((dirtyFlags & 0x302L) != 0) {

            this.costSection.setVisibility(viewModelIsRentalLiveGetValueViewINVISIBLEViewGONE);
            this.extraChargesValue.setVisibility(viewModelIsRentalLiveGetValueViewINVISIBLEViewGONE);
            this.imageView6.setVisibility(viewModelIsRentalLiveGetValueViewINVISIBLEViewGONE);
            this.endTimeIcon.setVisibility(viewModelIsRentalLiveGetValueViewINVISIBLEViewGONE);
            this.rentalSummaryDropoffLabel.setVisibility(viewModelIsRentalLiveGetValueViewINVISIBLEViewGONE);
            this.rentalSummaryLocationIcon.setVisibility(viewModelIsRentalLiveGetValueViewINVISIBLEViewGONE);
            this.rentalSummarySubtitle.setVisibility(viewModelIsRentalLiveGetValueViewINVISIBLEViewGONE);
            this.startTimeIcon.setVisibility(viewModelIsRentalLiveGetValueViewINVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripTitle, viewModelIsRentalLiveGetStr);
        }
        // A null totalPriceLive value reaches setText as null.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeValue, viewModelTotalPriceLiveGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.extraChargesList.setVisibility(viewModelEndDatePriceViewINVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView1.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE1);
            this.summaryAction.setVisibility(viewModelIsActiveCardClicLiveGetViewINVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupLocation, viewModelVehicleNameLiveGet);
        }
        // registrationNumber is fed from plateNumberLive through bindRegNumber.
        if ((dirtyFlags & 0x310L) != 0) {

            eu.cyrotix.ui.binding.CustomViewsBinding.bindRegNumber(this.registrationNumber, viewModelStartDateLiveGet);
        }
        // rentalSummaryDropoffValue shows the rentalSubtitleLive text, while rentalSummarySubtitle
        // only changes visibility with isRentalLive.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rentalSummaryDropoffValue, viewModelRentalSubtitleLiveGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rentalSummaryTitle, viewModelRentalTitleLiveGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x200 alone is enough, because every block's mask contains it.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
