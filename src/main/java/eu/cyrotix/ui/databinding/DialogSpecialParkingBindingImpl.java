/*
 * Keeps the views of a special-parking dialog in step with a SpecialParkingViewModel, and turns a
 * tap on mapImage into navigation to the photo screen. The constructor splits the inflated tree
 * into 26 slots, hands them to the superclass, clears their tags and requests a first pass. One
 * long, mDirtyFlags, records what must be refreshed: bits 0x1 to 0x100 stand for the nine observed
 * LiveData (local fields 0 to 8), 0x200 for a new view model and 0x400 for a full pass.
 * setVariable, onFieldChange and invalidateAll only set bits and request a rebind, and
 * executeBindings later consumes the bits, re-reads the matching values and writes them to views.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.binding.ImageViewBinding;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.parking.SpecialParkingViewModel;

import java.util.List;

public class DialogSpecialParkingBindingImpl extends DialogSpecialParkingBinding implements OnClickListener.Listener {

    /**
     * Layout ids of views that are reached by id alone, each paired with the fixed slot it gets in
     * the bindings array. Slots 13 to 25 come from this table, while slots 0 to 12 hold the views
     * that the constructor binds and untags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeImage, 13);
        sViewsWithIds.put(R.id.specialParkingTitle, 14);
        sViewsWithIds.put(R.id.loader, 15);
        sViewsWithIds.put(R.id.specialParkingSeatsLabel, 16);
        sViewsWithIds.put(R.id.specialParkingStartCostLabel, 17);
        sViewsWithIds.put(R.id.specialParkingStartCost, 18);
        sViewsWithIds.put(R.id.specialParkingEndCostLabel, 19);
        sViewsWithIds.put(R.id.specialParkingEndCost, 20);
        sViewsWithIds.put(R.id.specialParkingDriveTo, 21);
        sViewsWithIds.put(R.id.specialParkingRacTitle, 22);
        sViewsWithIds.put(R.id.specialParkingRac, 23);
        sViewsWithIds.put(R.id.specialParkingRacCheck, 24);
        sViewsWithIds.put(R.id.birdmanImage, 25);
    }
    public final android.widget.FrameLayout rootFrame;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final View.OnClickListener clickCallback;

    public DialogSpecialParkingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 is the slot count, one more than the highest index, 25, used above; null means the
        // layout has no included layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private DialogSpecialParkingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local fields this binding may observe, matching the registration ids
        // 0 to 8 used in executeBindings and onFieldChange. Each view is cast from its slot in the
        // order the superclass constructor declares.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Views bound by expressions are located through tag values from the layout; setting the
        // tag to null here and below leaves no such tag behind on any bound view.
        this.rootFrame = (android.widget.FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[12];
        this.cardView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.durationText.setTag(null);
        this.addressText.setTag(null);
        this.priceText.setTag(null);
        this.infoText.setTag(null);
        this.noteText.setTag(null);
        this.mapImage.setTag(null);
        this.titleText.setTag(null);
        this.slotList.setTag(null);
        this.warningText.setTag(null);
        // Stores this instance on the root view under the dataBinding key, so looking up the
        // binding from the root view returns this object.
        root.setTag(R.id.dataBinding, this);
        // One callback serves the single clickable view; onClicked never inspects the id 1 given
        // here.
        clickCallback = new OnClickListener(this, 1);
        // Only the full-pass bit is set. Every mask in executeBindings includes 0x400, so the
        // first pass refreshes every view and attaches the click listener.
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reads everything at tap time rather than using the last bound values: first the view model,
     * then its dispatcher, then the parking-name LiveData. It returns without effect at the first
     * null. The name itself may still be null if the LiveData holds no value, and it is passed on
     * as is, together with the parking id.
     */
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SpecialParkingViewModel viewModel = mViewModel;
        // viewModel.parkingNameLiveData
        LiveData<String> viewModelParkingNameLiveData = null;
        // viewModel.dispatcher
        NavigationDispatcher viewModelDispatcher = null;
        // viewModel.parkingNameLiveData.get()
        String viewModelParkingNameLiveDataGet = null;
        // viewModel.dispatcher != null
        boolean viewModelDispatcherJavaLangObjectNull = false;
        // viewModel.parkingNameLiveData != null
        boolean viewModelParkingNameLiveDataJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelDispatcher = viewModel.getDispatcher();

            viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);
            if (viewModelDispatcherJavaLangObjectNull) {
                // read viewModel.parkingNameLiveData
                viewModelParkingNameLiveData = viewModel.getParkingNameLiveData();

                viewModelParkingNameLiveDataJavaLangObjectNull = (viewModelParkingNameLiveData) != (null);
                if (viewModelParkingNameLiveDataJavaLangObjectNull) {
                    // read viewModel.parkingNameLiveData.get()
                    viewModelParkingNameLiveDataGet = viewModelParkingNameLiveData.getValue();

                    viewModelDispatcher.toPhotoFragment(viewModelParkingNameLiveDataGet, viewModel.getParkingId());
                }
            }
        }
    }

    /**
     * Copies and clears the mask under the lock before reading any data, so a change that lands
     * during the pass sets a fresh bit and triggers another pass instead of being wiped. Each
     * block fetches one LiveData from the current view model, re-points its observer with
     * updateLiveDataRegistration and reads the value. The views are written afterwards, each
     * guarded by the same mask as its data.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecialParkingViewModel viewModel = mViewModel;
        String viewModelParkingNameLiveDataGet = null;
        String viewModelTitleLiveDataGet = null;
        String viewModelPriceLiveDataGet = null;
        int viewModelPriceLiveDataGoneIfNull = 0;
        String viewModelZoneNameLiveDataGet = null;
        int viewModelZoneNameLiveDataGoneIfNull = 0;
        String viewModelStatusMessageLiveDataGet = null;
        int viewModelLicensePlatesLiveDataGoneIfFalse = 0;
        int viewModelNoteLiveDataGoneIfNull = 0;
        String viewModelErrorMessageLiveDataGet = null;
        int viewModelLoadingStateGoneIfFalse = 0;
        int viewModelLoadingStateGoneIfTrue = 0;

        // 0x7ff covers bits 0 to 10, which is every bit this class uses, so an empty mask skips
        // all reads.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each mask is the field's own bit plus 0x200 and 0x400. Here 0x601 = 0x400 | 0x200 |
            // 0x1, so the value is re-read when that LiveData changes, when a new view model is
            // set, or on a full pass.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<String> viewModelParkingNameLiveData = null;
                if (viewModel != null) {
                    // read viewModel.parkingNameLiveData
                    viewModelParkingNameLiveData = viewModel.getParkingNameLiveData();
                }
                // Called even when viewModel is null. Registering null under id 0 stops observing
                // whatever LiveData was watched before, and a different LiveData replaces the old
                // one in that slot.
                updateLiveDataRegistration(0, viewModelParkingNameLiveData);

                if (viewModelParkingNameLiveData != null) {
                    // read viewModel.parkingNameLiveData.get()
                    viewModelParkingNameLiveDataGet = viewModelParkingNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<String> viewModelTitleLiveData = null;
                if (viewModel != null) {
                    // read viewModel.titleLiveData
                    viewModelTitleLiveData = viewModel.getTitleLiveData();
                }
                updateLiveDataRegistration(1, viewModelTitleLiveData);

                if (viewModelTitleLiveData != null) {
                    // read viewModel.titleLiveData.get()
                    viewModelTitleLiveDataGet = viewModelTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<String> viewModelPriceLiveData = null;
                if (viewModel != null) {
                    // read viewModel.priceLiveData
                    viewModelPriceLiveData = viewModel.getVehicleNumberLiveData();
                }
                updateLiveDataRegistration(2, viewModelPriceLiveData);

                if (viewModelPriceLiveData != null) {
                    // read viewModel.priceLiveData.get()
                    viewModelPriceLiveDataGet = viewModelPriceLiveData.getValue();
                }
                // Runs even when the LiveData or its value is null, in which case the converter
                // receives null.
                viewModelPriceLiveDataGoneIfNull = Converters.goneIfNull(viewModelPriceLiveDataGet);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<String> viewModelZoneNameLiveData = null;
                if (viewModel != null) {
                    // read viewModel.zoneNameLiveData
                    viewModelZoneNameLiveData = viewModel.getZoneNameLiveData();
                }
                updateLiveDataRegistration(3, viewModelZoneNameLiveData);

                if (viewModelZoneNameLiveData != null) {
                    // read viewModel.zoneNameLiveData.get()
                    viewModelZoneNameLiveDataGet = viewModelZoneNameLiveData.getValue();
                }
                viewModelZoneNameLiveDataGoneIfNull = Converters.goneIfNull(viewModelZoneNameLiveDataGet);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> viewModelStatusMessageLiveData = null;
                if (viewModel != null) {
                    // read viewModel.statusMessageLiveData
                    viewModelStatusMessageLiveData = viewModel.getStatusMessageLiveData();
                }
                updateLiveDataRegistration(4, viewModelStatusMessageLiveData);

                if (viewModelStatusMessageLiveData != null) {
                    // read viewModel.statusMessageLiveData.get()
                    viewModelStatusMessageLiveDataGet = viewModelStatusMessageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<List<String>> viewModelLicensePlatesLiveData = null;
                if (viewModel != null) {
                    // read viewModel.licensePlatesLiveData
                    viewModelLicensePlatesLiveData = viewModel.getLicensePlatesLiveData();
                }
                updateLiveDataRegistration(5, viewModelLicensePlatesLiveData);

                List<String> licensePlates = null;
                if (viewModelLicensePlatesLiveData != null) {
                    // read viewModel.licensePlatesLiveData.get()
                    licensePlates = viewModelLicensePlatesLiveData.getValue();
                }
                // a missing list counts as not empty
                boolean viewModelLicensePlatesLiveDataGetEmpty = false;
                if (licensePlates != null) {
                    viewModelLicensePlatesLiveDataGetEmpty = licensePlates.isEmpty();
                }
                // Worked cases: an empty list gives isEmpty true, so goneIfFalse receives false; a
                // non-empty list or a null list makes it receive true.
                viewModelLicensePlatesLiveDataGoneIfFalse = Converters.goneIfFalse(!viewModelLicensePlatesLiveDataGetEmpty);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> viewModelNoteLiveData = null;
                if (viewModel != null) {
                    // read viewModel.noteLiveData
                    viewModelNoteLiveData = viewModel.getNoteLiveData();
                }
                updateLiveDataRegistration(6, viewModelNoteLiveData);

                String viewModelNoteLiveDataGet = null;
                if (viewModelNoteLiveData != null) {
                    // read viewModel.noteLiveData.get()
                    viewModelNoteLiveDataGet = viewModelNoteLiveData.getValue();
                }
                viewModelNoteLiveDataGoneIfNull = Converters.goneIfNull(viewModelNoteLiveDataGet);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> viewModelErrorMessageLiveData = null;
                if (viewModel != null) {
                    // read viewModel.errorMessageLiveData
                    viewModelErrorMessageLiveData = viewModel.getErrorMessageLiveData();
                }
                updateLiveDataRegistration(7, viewModelErrorMessageLiveData);

                if (viewModelErrorMessageLiveData != null) {
                    // read viewModel.errorMessageLiveData.get()
                    viewModelErrorMessageLiveDataGet = viewModelErrorMessageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(8, viewModelLoadingState);

                Boolean viewModelLoadingStateGet = null;
                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.get()
                    viewModelLoadingStateGet = viewModelLoadingState.getValue();
                }
                // safeUnbox maps a null Boolean to false, so a LiveData that holds no value yet
                // counts as not loading.
                boolean viewModelLoadingStateBoolean = ViewDataBinding.safeUnbox(viewModelLoadingStateGet);

                viewModelLoadingStateGoneIfFalse = Converters.goneIfFalse(viewModelLoadingStateBoolean);
                // The two codes come from opposite inputs, so rootFrame and scrollView are
                // switched in opposition. With loading true, rootFrame gets goneIfFalse(true) and
                // scrollView gets goneIfFalse(false).
                viewModelLoadingStateGoneIfTrue = Converters.goneIfFalse(!viewModelLoadingStateBoolean);
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // recomputed in this pass; the zero defaults above are never written on their own.
        if ((dirtyFlags & 0x700L) != 0) {
            this.rootFrame.setVisibility(viewModelLoadingStateGoneIfFalse);
            this.scrollView.setVisibility(viewModelLoadingStateGoneIfTrue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.cardView.setVisibility(viewModelNoteLiveDataGoneIfNull);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, viewModelTitleLiveDataGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelZoneNameLiveDataGet);
            this.addressText.setVisibility(viewModelZoneNameLiveDataGoneIfNull);
            this.priceText.setVisibility(viewModelZoneNameLiveDataGoneIfNull);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, viewModelPriceLiveDataGet);
            this.infoText.setVisibility(viewModelPriceLiveDataGoneIfNull);
            this.noteText.setVisibility(viewModelPriceLiveDataGoneIfNull);
        }
        // Attached only on a full pass, not when the view model changes. onClicked reads
        // mViewModel at tap time, so the listener never needs replacing.
        if ((dirtyFlags & 0x400L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.mapImage, clickCallback);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // mapImage is given the same parking-name value that onClicked reads again when the
            // image is tapped.
            ImageViewBinding.loadImage(this.mapImage, viewModelParkingNameLiveDataGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStatusMessageLiveDataGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.slotList.setVisibility(viewModelLicensePlatesLiveDataGoneIfFalse);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.warningText, viewModelErrorMessageLiveDataGet);
        }
    }

    /**
     * True while any bit is set, including the all-ones start value before the constructor
     * replaces it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration, and id k maps to bit 1 << k. For
     * example, a change on the status-message LiveData (id 4) sets 0x10, so the next pass
     * refreshes titleText only. Unknown ids return false before fieldId is checked, and a fieldId
     * other than 0 also returns false, so in both cases the mask stays as it was. A true result
     * tells the caller that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each observed LiveData marks its own dirty bit
        long changedFlag;
        switch (localFieldId) {
            case 0:
                changedFlag = 0x1L;
                break;
            case 1:
                changedFlag = 0x2L;
                break;
            case 2:
                changedFlag = 0x4L;
                break;
            case 3:
                changedFlag = 0x8L;
                break;
            case 4:
                changedFlag = 0x10L;
                break;
            case 5:
                changedFlag = 0x20L;
                break;
            case 6:
                changedFlag = 0x40L;
                break;
            case 7:
                changedFlag = 0x80L;
                break;
            case 8:
                changedFlag = 0x100L;
                break;
            default:
                return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= changedFlag;
        }
        return true;
    }

    /**
     * Only variable id 1 is accepted, and a value of another type fails the cast with
     * ClassCastException; any other id returns false and changes nothing. Setting 0x200 makes
     * every LiveData block re-read from the new model, which also moves each observer off the
     * previous model's LiveData.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            mViewModel = (SpecialParkingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The all-ones initializer is short-lived: the constructor body runs after field initializers
     * and overwrites it with 0x400.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Replaces the mask instead of OR-ing into it. 0x400 alone is enough, because every read and
     * write mask includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
}
