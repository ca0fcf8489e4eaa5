/*
 * Binds an ActiveReservationViewModel to the views of the active-reservation card by watching nine
 * LiveData values and pushing their current contents into text views, image loaders, visibilities
 * and the drive button's enabled state. State is one shared bitmask, mDirtyFlags: bits 0x1 to
 * 0x100 stand for local fields 0 to 8 (the nine LiveData registrations), 0x200 for a new view
 * model and 0x400 for a full refresh. setViewModel, onFieldChange and invalidateAll only set bits
 * and request a rebind. executeBindings then takes and clears the mask, re-reads just the LiveData
 * whose bits are set, re-registers observers on them and updates only the views those bits feed.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.domain.model.Coordinates;
import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.binding.ImageViewBinding;
import eu.cyrotix.ui.map.ActiveReservationViewModel;

public class ViewActiveReservationBindingImpl extends ViewActiveReservationBinding {

    /**
     * Maps layout view ids to fixed slots 13 to 39 of the bindings array that mapBindings fills.
     * Slots 0 to 12 are not listed here because mapBindings finds those views by their layout
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Views the binding writes to; each is set once in the constructor and read only by
     * executeBindings.
     */
    private final android.widget.ImageView activeReservationCollapsedIcon;
    private final android.widget.ImageView activeReservationCollapsedCarImage;
    private final android.widget.ImageView activeReservationExpandedCar;
    private final android.widget.Button activeReservationExpandedDriveBtn;
    private final android.widget.ImageView activeReservationExpandedMapImage;
    private final android.widget.TextView activeReservationExpandedDuration;
    private final android.widget.ImageView activeReservationLogo;
    private final android.widget.TextView activeReservationCarName;
    private final android.widget.ImageView activeReservationExpandedRentalImage;
    private final android.widget.TextView activeReservationExpandedPackage;
    private final android.widget.TextView activeReservationPlate;
    private final eu.cyrotix.ui.shared.RegNumberView activeReservationRegNumber;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activeReservationCard, 13);
        sViewsWithIds.put(R.id.activeReservationExpandedLayout, 14);
        sViewsWithIds.put(R.id.reservationLabel, 15);
        sViewsWithIds.put(R.id.activeReservationExpandedCollapseBtn, 16);
        sViewsWithIds.put(R.id.listVehicleMapImageLayout, 17);
        sViewsWithIds.put(R.id.listVehicleMapRange, 18);
        sViewsWithIds.put(R.id.listVehicleMapDistanceTo, 19);
        sViewsWithIds.put(R.id.activeReservationExpandedDriveTo, 20);
        sViewsWithIds.put(R.id.activeReservationExpandedMoreBtn, 21);
        sViewsWithIds.put(R.id.activeReservationExpandedDivider, 22);
        sViewsWithIds.put(R.id.activeReservationExpandedCostLayout, 23);
        sViewsWithIds.put(R.id.timeLabel, 24);
        sViewsWithIds.put(R.id.activeReservationExpandedPaidTime, 25);
        sViewsWithIds.put(R.id.costLabel, 26);
        sViewsWithIds.put(R.id.activeReservationExpandedCost, 27);
        sViewsWithIds.put(R.id.activeReservationExpandedCancelBtn, 28);
        sViewsWithIds.put(R.id.activeReservationCollapsedLayout, 29);
        sViewsWithIds.put(R.id.activeReservationLabel, 30);
        sViewsWithIds.put(R.id.activeReservationCollapsedExpandBtn, 31);
        sViewsWithIds.put(R.id.activeReservationCollapsedTimeLayout, 32);
        sViewsWithIds.put(R.id.activeReservationCollapsedTimeType, 33);
        sViewsWithIds.put(R.id.activeReservationCollapsedTime, 34);
        sViewsWithIds.put(R.id.activeReservationCollapsedMoreBtn, 35);
        sViewsWithIds.put(R.id.activeReservationCollapsedDriveTo, 36);
        sViewsWithIds.put(R.id.activeReservationCollapsedDistanceTo, 37);
        sViewsWithIds.put(R.id.activeReservationCollapsedCarImageLayout, 38);
        sViewsWithIds.put(R.id.activeReservationRental, 39);
    }

    public ViewActiveReservationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and fills a 40-slot array, indexes 0 to 39, matching the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
    }
    private ViewActiveReservationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of local observable fields, which are the LiveData registration ids 0
        // to 8 used in executeBindings and onFieldChange. The casts fix the slot-to-view pairing,
        // so a slot must hold a view of the cast type.
        super(bindingComponent, root, 9
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[22]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (eu.cyrotix.ui.shared.RegNumberView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            );
        // The bound views under the names used below; the base class keeps them by position.
        this.activeReservationCollapsedIcon = statusImage;
        this.activeReservationCollapsedCarImage = vehicleImage;
        this.activeReservationExpandedCar = carImage;
        this.activeReservationExpandedDriveBtn = actionButton;
        this.activeReservationExpandedMapImage = mapImage;
        this.activeReservationExpandedDuration = priceText;
        this.activeReservationLogo = logoImage;
        this.activeReservationCarName = labelText;
        this.activeReservationExpandedRentalImage = iconBadge;
        this.activeReservationExpandedPackage = dateText;
        this.activeReservationPlate = reservationText0;
        this.activeReservationRegNumber = regNumberView;
        // Clears the layout tag by which mapBindings found each bound view.
        this.activeReservationCollapsedIcon.setTag(null);
        this.activeReservationCollapsedCarImage.setTag(null);
        this.activeReservationExpandedCar.setTag(null);
        this.activeReservationExpandedDriveBtn.setTag(null);
        this.activeReservationExpandedMapImage.setTag(null);
        this.activeReservationExpandedDuration.setTag(null);
        this.activeReservationLogo.setTag(null);
        this.activeReservationCarName.setTag(null);
        this.activeReservationExpandedRentalImage.setTag(null);
        this.activeReservationExpandedPackage.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.activeReservationPlate.setTag(null);
        this.activeReservationRegNumber.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so a later lookup from the
        // root returns the same instance instead of building a new one.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 1024 is 0x400, the full-refresh bit. Every block mask in executeBindings includes
            // 0x400, so the first pass reads all nine LiveData values and also sets the underlined
            // price-list text, which only this bit triggers.
            mDirtyFlags = 1024L;
        }
        // Schedules executeBindings; nothing reaches the views until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit left by the constructor, counts as a
            // pending update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts. Any other id returns false so the
        // caller knows the value was not stored.
        if (1 == variableId) {
            setViewModel((ActiveReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActiveReservationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every read mask in executeBindings, from 0x601 to 0x700. A new view
            // model therefore makes the next pass fetch all nine LiveData objects from it and move
            // the observers over to them.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that property 1, the same id setVariable accepts, has
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, and each case sets bit 1
        // shifted left by that id. For example, id 6 (coordinates) sets 0x40, which later changes
        // only the map image visibility. Unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlateLetters((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowPackage((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayCarImageUrl((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowRentalImage((LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCarName((LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayStatusUrl((LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPlaceCoordinates((LiveData<Coordinates>) object, fieldId);
            case 7 :
                return onChangeViewModelPlateDigits((LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsEditable((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that a LiveData registration reports. Only then is bit
     * 0x1 marked and true returned, so the base class schedules a rebind. Other field ids are
     * ignored and nothing is redrawn.
     */
    private boolean onChangeViewModelPlateLetters(LiveData<java.lang.String> ViewModelPlateLetters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 later sets the visibility of activeReservationExpandedPackage.
     */
    private boolean onChangeViewModelShowPackage(LiveData<java.lang.Boolean> ViewModelShowPackage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later reloads both car images, collapsed and expanded.
     */
    private boolean onChangeViewModelDisplayCarImageUrl(LiveData<java.lang.String> ViewModelDisplayCarImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later sets the visibility of activeReservationExpandedRentalImage.
     */
    private boolean onChangeViewModelShowRentalImage(LiveData<java.lang.Boolean> ViewModelShowRentalImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later sets the text of activeReservationCarName.
     */
    private boolean onChangeViewModelCarName(LiveData<java.lang.String> ViewModelCarName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 later reloads both the collapsed icon and the logo.
     */
    private boolean onChangeViewModelDisplayStatusUrl(LiveData<java.lang.String> ViewModelDisplayStatusUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 later sets the visibility of activeReservationExpandedMapImage.
     */
    private boolean onChangeViewModelPlaceCoordinates(LiveData<Coordinates> ViewModelPlaceCoordinates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 later sets the text of activeReservationPlate.
     */
    private boolean onChangeViewModelPlateDigits(LiveData<java.lang.String> ViewModelPlateDigits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 later sets the enabled state of the drive button.
     */
    private boolean onChangeViewModelIsEditable(LiveData<java.lang.Boolean> ViewModelIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock lets a change that arrives mid-pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model. If it is null, every LiveData below
        // stays null, its registration is dropped, strings bind as null and Booleans unbox to
        // false.
        ActiveReservationViewModel viewModel = mViewModel;
        java.lang.String viewModelPlateLettersGet = null;
        // These defaults never reach a view: each value is only applied under the same mask that
        // computes it.
        int viewModelShowPackageVisibility = 0;
        java.lang.String viewModelDisplayCarImageUrlGet = null;
        int viewModelShowRentalImageVisibility = 0;
        java.lang.String viewModelCarNameGet = null;
        java.lang.String viewModelDisplayStatusUrlGet = null;
        int viewModelPlaceCoordinatesVisibility = 0;
        java.lang.String viewModelPlateDigitsGet = null;
        boolean driveBtnEnabled = false;

        // 0x7ff covers all eleven bits. With none set, the reads are skipped and the apply steps
        // below also find nothing to do.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 joins the field's own bit 0x1 with 0x200 (new view model) and 0x400 (full
            // refresh). After setViewModel, for example, the mask is 0x200, and 0x200 & 0x601 is
            // non-zero, so this block runs.
            if (((dirtyFlags & 0x601L) != 0)) {
                LiveData<java.lang.String> viewModelPlateLetters = null;
                if (viewModel != null) {
                    // read viewModel.plateLetters
                    viewModelPlateLetters = viewModel.getReservationTextLiveData();
                }
                // Registering under id 0 routes this LiveData's later changes to onFieldChange
                // case 0. Registering null, as happens with no view model, removes any earlier
                // observer for that id.
                updateLiveDataRegistration(0, viewModelPlateLetters);
                if (viewModelPlateLetters != null) {
                    viewModelPlateLettersGet = viewModelPlateLetters.getValue();
                }
            }
            if (((dirtyFlags & 0x602L) != 0)) {
                LiveData<java.lang.Boolean> viewModelShowPackage = null;
                if (viewModel != null) {
                    // read viewModel.showPackage
                    viewModelShowPackage = viewModel.getFlagLiveData();
                }
                updateLiveDataRegistration(1, viewModelShowPackage);
                // safeUnbox turns a missing LiveData or a null value into false before
                // Converters.goneIfFalse maps it to a visibility.
                viewModelShowPackageVisibility = Converters.goneIfFalse(safeUnbox(viewModelShowPackage != null ? viewModelShowPackage.getValue() : null));
            }
            if (((dirtyFlags & 0x604L) != 0)) {
                LiveData<java.lang.String> viewModelDisplayCarImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.displayCarImageUrl
                    viewModelDisplayCarImageUrl = viewModel.getSecondTextLiveData();
                }
                updateLiveDataRegistration(2, viewModelDisplayCarImageUrl);
                if (viewModelDisplayCarImageUrl != null) {
                    viewModelDisplayCarImageUrlGet = viewModelDisplayCarImageUrl.getValue();
                }
            }
            if (((dirtyFlags & 0x608L) != 0)) {
                LiveData<java.lang.Boolean> viewModelShowRentalImage = null;
                if (viewModel != null) {
                    // read viewModel.showRentalImage
                    viewModelShowRentalImage = viewModel.getSecondFlagLiveData();
                }
                updateLiveDataRegistration(3, viewModelShowRentalImage);
                viewModelShowRentalImageVisibility = Converters.goneIfFalse(safeUnbox(viewModelShowRentalImage != null ? viewModelShowRentalImage.getValue() : null));
            }
            if (((dirtyFlags & 0x610L) != 0)) {
                LiveData<java.lang.String> viewModelCarName = null;
                if (viewModel != null) {
                    // read viewModel.carName
                    viewModelCarName = viewModel.getThirdTextLiveData();
                }
                updateLiveDataRegistration(4, viewModelCarName);
                if (viewModelCarName != null) {
                    viewModelCarNameGet = viewModelCarName.getValue();
                }
            }
            if (((dirtyFlags & 0x620L) != 0)) {
                LiveData<java.lang.String> viewModelDisplayStatusUrl = null;
                if (viewModel != null) {
                    // read viewModel.displayStatusUrl
                    viewModelDisplayStatusUrl = viewModel.getFourthTextLiveData();
                }
                updateLiveDataRegistration(5, viewModelDisplayStatusUrl);
                if (viewModelDisplayStatusUrl != null) {
                    viewModelDisplayStatusUrlGet = viewModelDisplayStatusUrl.getValue();
                }
            }
            if (((dirtyFlags & 0x640L) != 0)) {
                LiveData<Coordinates> viewModelPlaceCoordinates = null;
                if (viewModel != null) {
                    // read viewModel.placeCoordinates
                    viewModelPlaceCoordinates = viewModel.getCoordinatesLiveData();
                }
                updateLiveDataRegistration(6, viewModelPlaceCoordinates);
                // Visibility depends only on whether the coordinates value is null, not on its
                // contents.
                viewModelPlaceCoordinatesVisibility = Converters.goneIfNull(viewModelPlaceCoordinates != null ? viewModelPlaceCoordinates.getValue() : null);
            }
            if (((dirtyFlags & 0x680L) != 0)) {
                LiveData<java.lang.String> viewModelPlateDigits = null;
                if (viewModel != null) {
                    // read viewModel.plateDigits
                    viewModelPlateDigits = viewModel.getFifthTextLiveData();
                }
                updateLiveDataRegistration(7, viewModelPlateDigits);
                if (viewModelPlateDigits != null) {
                    viewModelPlateDigitsGet = viewModelPlateDigits.getValue();
                }
            }
            if (((dirtyFlags & 0x700L) != 0)) {
                LiveData<java.lang.Boolean> viewModelIsEditable = null;
                if (viewModel != null) {
                    // read viewModel.isEditable
                    viewModelIsEditable = viewModel.getThirdFlagLiveData();
                }
                updateLiveDataRegistration(8, viewModelIsEditable);
                // read !(viewModel.isEditable)
                driveBtnEnabled = safeUnbox(!safeUnbox(viewModelIsEditable != null ? viewModelIsEditable.getValue() : null));
            }
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The same URL is loaded into two views, the collapsed icon and the logo.
            ImageViewBinding.loadImage(this.activeReservationCollapsedIcon, viewModelDisplayStatusUrlGet);
            ImageViewBinding.loadImage(this.activeReservationLogo, viewModelDisplayStatusUrlGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The same URL feeds both the collapsed and the expanded car image.
            ImageViewBinding.loadImage(this.activeReservationCollapsedCarImage, viewModelDisplayCarImageUrlGet);
            ImageViewBinding.loadImage(this.activeReservationExpandedCar, viewModelDisplayCarImageUrlGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.activeReservationExpandedDriveBtn.setEnabled(driveBtnEnabled);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.activeReservationExpandedMapImage.setVisibility(viewModelPlaceCoordinatesVisibility);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only on bit 0x400, from the constructor or invalidateAll. The text comes from a
            // fixed string resource, so setViewModel and LiveData changes never redo it.
            CustomViewsBinding.underlineText(this.activeReservationExpandedDuration, this.activeReservationExpandedDuration.getResources().getString(R.string.active_rental_price_list));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.activeReservationCarName, viewModelCarNameGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.activeReservationExpandedRentalImage.setVisibility(viewModelShowRentalImageVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.activeReservationExpandedPackage.setVisibility(viewModelShowPackageVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.activeReservationPlate, viewModelPlateDigitsGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The registration number view gets the string read under local field 0, from
            // getReservationTextLiveData.
            eu.cyrotix.ui.binding.CustomViewsBinding.bindRegNumber(this.activeReservationRegNumber, viewModelPlateLettersGet);
        }
    }
    /**
     * The field initializer runs before the constructor body, which then overwrites this value
     * with 0x400.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, which every apply mask includes, so the next pass
            // redoes every view and re-reads every LiveData.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }
}
