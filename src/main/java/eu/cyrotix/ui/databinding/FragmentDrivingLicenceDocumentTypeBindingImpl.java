/*
 * Binds the additional-document choice screen. Seven radio buttons mirror the PhotoAdditionalType
 * held in the view model's additionalTypeLive, the next button is enabled only once a type is set,
 * and eight click callbacks feed onClicked. A radio click reports its type to onDocumentTypeClick;
 * when additionalTypeLive then changes, its callback sets bit 0x1 and the next pass re-checks the
 * buttons. Bits are 0x1 the type value, 0x2 the view model and 0x4 a full refresh, and listeners
 * are attached only on a full refresh.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.domain.models.PhotoAdditionalType;
import eu.cyrotix.domain.models.PhotoCategory;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.registration.userdata.drivinglicence.type.DrivingLicenceDocumentTypeViewModel;

import app.observers.LiveDataUtils;

public class FragmentDrivingLicenceDocumentTypeBindingImpl extends FragmentDrivingLicenceDocumentTypeBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id and no binding expression sit in slots 9 to 11. Slots 1 to 7 are the
        // radio buttons and slot 8 is the next button.
        sViewsWithIds.put(R.id.registerDrivingLicenceAdditionalDocumentTitle, 9);
        sViewsWithIds.put(R.id.registerDrivingLicenceAdditionalDocumentContent, 10);
        sViewsWithIds.put(R.id.AdditionalDocumentSelector, 11);
    }
    // views
    public final RadioButton registerDrivingLicenceAdditionalDocumentPermanentResidence;
    public final RadioButton registerDrivingLicenceAdditionalDocumentUtilityBills;
    public final RadioButton registerDrivingLicenceAdditionalDocumentissuedInternetBill;
    public final RadioButton registerDrivingLicenceAdditionalDocumentSwiftBankTransfer;
    public final RadioButton registerDrivingLicenceAdditionalDocumentPropertyDeed;
    public final RadioButton registerDrivingLicenceAdditionalDocumentResidenceCard;
    public final RadioButton registerDrivingLicenceAdditionalDocumentCeidg;
    // listeners
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public FragmentDrivingLicenceDocumentTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are twelve slots: 0 is the root, 1 to 8 are the bound views, and 9 to 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDrivingLicenceDocumentTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed source, additionalTypeLive, in slot 0, and view slot 8 becomes
        // nextButton in the parent.
        super(bindingComponent, root, 1
            , (RadioGroup) bindings[11]
            , (Button) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot order fixes where each callback and checked value goes: the radio buttons in slots
        // 1 to 7 pair with callbacks 1 to 7 and with the types in onClicked cases 1 to 7.
        this.registerDrivingLicenceAdditionalDocumentPermanentResidence = (RadioButton) bindings[1];
        this.registerDrivingLicenceAdditionalDocumentPermanentResidence.setTag(null);
        this.registerDrivingLicenceAdditionalDocumentUtilityBills = (RadioButton) bindings[2];
        this.registerDrivingLicenceAdditionalDocumentUtilityBills.setTag(null);
        this.registerDrivingLicenceAdditionalDocumentissuedInternetBill = (RadioButton) bindings[3];
        this.registerDrivingLicenceAdditionalDocumentissuedInternetBill.setTag(null);
        this.registerDrivingLicenceAdditionalDocumentSwiftBankTransfer = (RadioButton) bindings[4];
        this.registerDrivingLicenceAdditionalDocumentSwiftBankTransfer.setTag(null);
        this.registerDrivingLicenceAdditionalDocumentPropertyDeed = (RadioButton) bindings[5];
        this.registerDrivingLicenceAdditionalDocumentPropertyDeed.setTag(null);
        this.registerDrivingLicenceAdditionalDocumentResidenceCard = (RadioButton) bindings[6];
        this.registerDrivingLicenceAdditionalDocumentResidenceCard.setTag(null);
        this.registerDrivingLicenceAdditionalDocumentCeidg = (RadioButton) bindings[7];
        this.registerDrivingLicenceAdditionalDocumentCeidg.setTag(null);
        this.nextButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside 0x7, so a full refresh both re-reads the type and attaches all
                // listeners.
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
        boolean variableSet = true;
        // Bit 0x2 lies inside 0x7 but not in 0x4, so a new view model re-observes its LiveData and
        // re-checks the buttons without reattaching the listeners.
        if (1 == variableId) {
            this.viewModel = (DrivingLicenceDocumentTypeViewModel) variable;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdditionalTypeLive((LiveData<PhotoAdditionalType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdditionalTypeLive(LiveData<PhotoAdditionalType> ViewModelAdditionalTypeLive, int fieldId) {
        // A fieldId of 0 marks a new LiveData value. Setting 0x1 and returning true leads to a
        // pass that refreshes the checked button and the next button's enabled state.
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
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrivingLicenceDocumentTypeViewModel viewModel = this.viewModel;
        // All flags start false, which is also what a missing view model, LiveData or value
        // yields: no button checked and the next button disabled.
        boolean viewModelAdditionalTypeLiveGetValueCEIDGDOCUMENT = false;
        boolean viewModelAdditionalTypeLiveGetValueUTILITYBILLS = false;
        boolean viewModelAdditionalTypeLiveGetValuePROPERTYDEED = false;
        boolean viewModelAdditionalTypeLiveGetValueRESIDENCECARD = false;
        boolean viewModelAdditionalTypeLiveGetValueBANKACCOUNTCONTRACT = false;
        boolean viewModelAdditionalTypeLiveGetValuePERMANENTRESIDENCECONFIRMATION = false;
        boolean viewModelAdditionalTypeLiveGetValueNull = false;
        boolean viewModelAdditionalTypeLiveGetValueINTERNETBILL = false;

        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<PhotoAdditionalType> viewModelAdditionalTypeLive = null;
                PhotoAdditionalType viewModelAdditionalTypeLiveGetValue = null;

                if (viewModel != null) {
                    // read viewModel.additionalTypeLive
                    viewModelAdditionalTypeLive = viewModel.getAdditionalTypeLive();
                }
                updateLiveDataRegistration(0, viewModelAdditionalTypeLive);


                if (viewModelAdditionalTypeLive != null) {
                    // read viewModel.additionalTypeLive.getValue()
                    viewModelAdditionalTypeLiveGetValue = viewModelAdditionalTypeLive.getValue();
                }

                // Each comparison is by enum identity against one value, so at most one of the
                // seven flags is true. For example, UTILITY_BILLS makes only the utility-bills
                // flag true.
                viewModelAdditionalTypeLiveGetValueCEIDGDOCUMENT = (viewModelAdditionalTypeLiveGetValue) == (PhotoAdditionalType.CEIDG_DOCUMENT);
                viewModelAdditionalTypeLiveGetValueUTILITYBILLS = (viewModelAdditionalTypeLiveGetValue) == (PhotoAdditionalType.UTILITY_BILLS);
                viewModelAdditionalTypeLiveGetValuePROPERTYDEED = (viewModelAdditionalTypeLiveGetValue) == (PhotoAdditionalType.PROPERTY_DEED);
                viewModelAdditionalTypeLiveGetValueRESIDENCECARD = (viewModelAdditionalTypeLiveGetValue) == (PhotoAdditionalType.RESIDENCE_CARD);
                viewModelAdditionalTypeLiveGetValueBANKACCOUNTCONTRACT = (viewModelAdditionalTypeLiveGetValue) == (PhotoAdditionalType.BANK_ACCOUNT_CONTRACT);
                viewModelAdditionalTypeLiveGetValuePERMANENTRESIDENCECONFIRMATION = (viewModelAdditionalTypeLiveGetValue) == (PhotoAdditionalType.PERMANENT_RESIDENCE_CONFIRMATION);
                // read viewModel.additionalTypeLive.getValue() != null
                viewModelAdditionalTypeLiveGetValueNull = (viewModelAdditionalTypeLiveGetValue) != (null);
                viewModelAdditionalTypeLiveGetValueINTERNETBILL = (viewModelAdditionalTypeLiveGetValue) == (PhotoAdditionalType.INTERNET_BILL);
        }
        // This uses the same 0x7 mask as the read step, so every value computed above is written.
        // The button in slot 4 shows BANK_ACCOUNT_CONTRACT and the one in slot 3 shows
        // INTERNET_BILL.
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.registerDrivingLicenceAdditionalDocumentPermanentResidence, viewModelAdditionalTypeLiveGetValuePERMANENTRESIDENCECONFIRMATION);
            CompoundButtonBindingAdapter.setChecked(this.registerDrivingLicenceAdditionalDocumentUtilityBills, viewModelAdditionalTypeLiveGetValueUTILITYBILLS);
            CompoundButtonBindingAdapter.setChecked(this.registerDrivingLicenceAdditionalDocumentissuedInternetBill, viewModelAdditionalTypeLiveGetValueINTERNETBILL);
            CompoundButtonBindingAdapter.setChecked(this.registerDrivingLicenceAdditionalDocumentSwiftBankTransfer, viewModelAdditionalTypeLiveGetValueBANKACCOUNTCONTRACT);
            CompoundButtonBindingAdapter.setChecked(this.registerDrivingLicenceAdditionalDocumentPropertyDeed, viewModelAdditionalTypeLiveGetValuePROPERTYDEED);
            CompoundButtonBindingAdapter.setChecked(this.registerDrivingLicenceAdditionalDocumentResidenceCard, viewModelAdditionalTypeLiveGetValueRESIDENCECARD);
            CompoundButtonBindingAdapter.setChecked(this.registerDrivingLicenceAdditionalDocumentCeidg, viewModelAdditionalTypeLiveGetValueCEIDGDOCUMENT);
            // The next button follows the non-null test, so it is enabled exactly when some type
            // is set.
            this.nextButton.setEnabled(viewModelAdditionalTypeLiveGetValueNull);
        }
        // Only a full refresh reaches here. The radio buttons use setOnClickListener, while the
        // next button goes through CustomViewsBinding.bindSingleClickListener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.registerDrivingLicenceAdditionalDocumentPermanentResidence.setOnClickListener(this.mCallback1);
            this.registerDrivingLicenceAdditionalDocumentUtilityBills.setOnClickListener(this.mCallback2);
            this.registerDrivingLicenceAdditionalDocumentissuedInternetBill.setOnClickListener(this.mCallback3);
            this.registerDrivingLicenceAdditionalDocumentSwiftBankTransfer.setOnClickListener(this.mCallback4);
            this.registerDrivingLicenceAdditionalDocumentPropertyDeed.setOnClickListener(this.mCallback5);
            this.registerDrivingLicenceAdditionalDocumentResidenceCard.setOnClickListener(this.mCallback6);
            this.registerDrivingLicenceAdditionalDocumentCeidg.setOnClickListener(this.mCallback7);
            CustomViewsBinding.bindSingleClickListener(this.nextButton, this.mCallback8);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DrivingLicenceDocumentTypeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDocumentTypeClick(PhotoAdditionalType.PERMANENT_RESIDENCE_CONFIRMATION);
                }
                break;
            }
            case 2: {
                DrivingLicenceDocumentTypeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDocumentTypeClick(PhotoAdditionalType.UTILITY_BILLS);
                }
                break;
            }
            case 3: {
                DrivingLicenceDocumentTypeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDocumentTypeClick(PhotoAdditionalType.INTERNET_BILL);
                }
                break;
            }
            case 4: {
                DrivingLicenceDocumentTypeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDocumentTypeClick(PhotoAdditionalType.BANK_ACCOUNT_CONTRACT);
                }
                break;
            }
            case 5: {
                DrivingLicenceDocumentTypeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDocumentTypeClick(PhotoAdditionalType.PROPERTY_DEED);
                }
                break;
            }
            case 6: {
                DrivingLicenceDocumentTypeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDocumentTypeClick(PhotoAdditionalType.RESIDENCE_CARD);
                }
                break;
            }
            case 7: {
                DrivingLicenceDocumentTypeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDocumentTypeClick(PhotoAdditionalType.CEIDG_DOCUMENT);
                }
                break;
            }
            case 8: {
                DrivingLicenceDocumentTypeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // opens the photo step for the selected additional document
                    viewModel.getDispatcher().toDrivingLicencePhoto(viewModel.getVerificationType(),
                            PhotoCategory.ADDITIONAL_DOCUMENT,
                            (PhotoAdditionalType) LiveDataUtils.requireLiveDataValue(viewModel.getAdditionalTypeLive(), "documentAdditionalType.value!!"),
                            false, false);
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
