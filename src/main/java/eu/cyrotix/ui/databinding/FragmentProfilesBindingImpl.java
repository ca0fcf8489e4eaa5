/*
 * Keeps a profile form's text fields, lock states, container visibility and save button in step
 * with a ProfilesViewModel, and copies user edits back into the model's MutableLiveData. Changes
 * reach the binding through onFieldChange, setVariable and invalidateAll, which only OR bits into
 * the shared mDirtyFlags under the instance lock before a rebind is requested. executeBindings
 * then takes and clears the mask, re-reads just the LiveData whose bits are set, moves each
 * observer to the current LiveData and writes the views. Text watchers and click callbacks
 * installed on the first pass carry edits and taps the other way, always to whichever model is
 * current when they fire.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.base.ui.data.CountryContentType;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.profile.ProfilesViewModel;

/**
 * Binds the profiles layout to a ProfilesViewModel through one 64-bit dirty mask. Observed
 * LiveData number n (n = 0..24) owns bit 1<<n. Bit 25 (0x2000000) marks a new view model and bit
 * 26 (0x4000000) marks the initial bind. executeBindings() only touches the parts whose bits are set.
 */
public class FragmentProfilesBindingImpl extends FragmentProfilesBinding implements OnClickListener.Listener {

    /**
     * Lists the layout views that have an id but no binding expression, each with the slot
     * mapBindings fills for it. The values 36 to 48 sit after slots 0 to 35, which hold the bound
     * views. The private constructor reads these slots by number, for example slot 42 becomes the
     * ImageView passed second to the superclass, so a number here must match the index used there.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.deleteAccountTitle, 36);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privateProfileTitle, 37);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privateProfileContent, 38);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privateCountry, 39);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.companyProfileTitle, 40);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.companyProfileContent, 41);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.birdmanImage, 42);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.noBusinessProfileInfo, 43);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.companyCountryLabel, 44);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.companyCountry, 45);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.businessProfileTaxNumberLayout, 46);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.businessProfileTaxNumberErrorInfo, 47);
        // loader takes slot 48, the highest index in use, which is why mapBindings is asked for 49
        // slots.
        sViewsWithIds.put(eu.cyrotix.ui.R.id.loader, 48);
    }
    // views
    public final View.OnClickListener mCallback16;
    /**
     * Built with source id 3 and attached to saveButton on the initial bind, so its taps land in
     * the case 3 branch of onClicked. The three callback objects are created once and kept for
     * every model, because onClicked reads mViewModel at tap time rather than capturing it.
     */
    public final View.OnClickListener mCallback17;
    /**
     * Built with source id 2 and attached to errorLabel, so a tap on that label opens the country
     * selector through case 2 of onClicked.
     */
    public final View.OnClickListener mCallback18;
    /**
     * Taken from slot 1, not slot 0; the slot 0 LinearLayout only has its tag cleared and is kept
     * in no field. Its visibility comes from the negated progress flag at id 22, so it and
     * mboundView35 always receive opposite arguments.
     */
    public final ScrollView mboundView0;
    /**
     * Receives goneIfFalse of the negated secondary-layout flag read under id 8, the opposite of
     * what mboundView19 gets.
     */
    public final LinearLayout mboundView17;
    /**
     * Receives goneIfFalse of the secondary-layout flag itself; it is written in the same block as
     * mboundView17, so the two are never updated apart.
     */
    public final LinearLayout mboundView19;
    /**
     * Receives goneIfFalse of the progress flag read under id 22, the argument the scroll view
     * does not get.
     */
    public final FrameLayout mboundView35;
    // one dirty bit per observed LiveData, plus the view model and the initial bind
    public long mDirtyFlags = -1L;
    // listeners
    public InverseBindingListener nameTextListener = new InverseBindingListener() {
        // Called by the text watcher on nameInput after each edit. It copies the field's current
        // text into getPersonNameInput(), the same LiveData executeBindings reads for nameInput
        // under id 17 (bit 0x20000). If the binding observes that LiveData, the resulting rebind
        // writes the same text back, and TextViewBindingAdapter.setText leaves the view alone when
        // the text already matches, which ends the loop there. With no model or no LiveData the
        // edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.nameInputLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNameInputLiveData = viewModel.getPersonNameInput();
                if (viewModelNameInputLiveData != null) {
                    // setValue on a MutableLiveData must run on the main thread; this holds
                    // because text watchers fire on the thread that owns the view.
                    viewModelNameInputLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener surnameTextListener = new InverseBindingListener() {
        // Same pattern as nameTextListener for the surname field: the text goes into
        // getLastName(), which executeBindings reads for surnameInput under id 18 (bit 0x40000).
        @Override
        public void onChange() {
            // Inverse of viewModel.surnameInputLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(surnameInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSurnameInputLiveData = viewModel.getLastName();
                if (viewModelSurnameInputLiveData != null) {
                    viewModelSurnameInputLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener emailTextListener = new InverseBindingListener() {
        // Email edits go into getEmailInput(), the LiveData executeBindings reads for emailInput
        // under id 9 (bit 0x200).
        @Override
        public void onChange() {
            // Inverse of viewModel.emailInputLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmailInputLiveData = viewModel.getEmailInput();
                if (viewModelEmailInputLiveData != null) {
                    viewModelEmailInputLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes to phoneLiveData, which executeBindings() observes under id 21.
     */
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // getPhoneNumber() is also the getter executeBindings calls to fill phoneInput, so
                // this write and that observer meet on one object.
                MutableLiveData<String> viewModelPhoneLiveData = viewModel.getPhoneNumber();
                if (viewModelPhoneLiveData != null) {
                    viewModelPhoneLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener addressTextListener = new InverseBindingListener() {
        // Address edits go into getStreet(), the LiveData read for addressInput under id 19 (bit
        // 0x80000).
        @Override
        public void onChange() {
            // Inverse of viewModel.addressInputLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelAddressInputLiveData = viewModel.getStreet();
                if (viewModelAddressInputLiveData != null) {
                    viewModelAddressInputLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener cityTextListener = new InverseBindingListener() {
        // City edits go into getCity(), the LiveData read for cityInput under id 10 (bit 0x400).
        @Override
        public void onChange() {
            // Inverse of viewModel.cityInputLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCityInputLiveData = viewModel.getCity();
                if (viewModelCityInputLiveData != null) {
                    viewModelCityInputLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener postalTextListener = new InverseBindingListener() {
        // postalInput edits go into getPersonalZipCode(), the LiveData read for postalInput under
        // id 6 (bit 0x40).
        @Override
        public void onChange() {
            // Inverse of viewModel.postalInputLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(postalInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPostalInputLiveData = viewModel.getPersonalZipCode();
                if (viewModelPostalInputLiveData != null) {
                    viewModelPostalInputLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener zipTextListener = new InverseBindingListener() {
        // zipInput edits go into getZipCode(), the LiveData read for zipInput under id 0 (bit
        // 0x1).
        @Override
        public void onChange() {
            // Inverse of viewModel.zipInputLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zipInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelZipInputLiveData = viewModel.getZipCode();
                if (viewModelZipInputLiveData != null) {
                    viewModelZipInputLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener countryTextListener = new InverseBindingListener() {
        // countryInput edits go into getFlatNumber(), the same getter executeBindings uses to fill
        // countryInput under id 20 (bit 0x100000), so the field and its observer share one
        // LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.countryInputLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(countryInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCountryInputLiveData = viewModel.getFlatNumber();
                if (viewModelCountryInputLiveData != null) {
                    viewModelCountryInputLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes to stateLiveData, which executeBindings() observes under id 23.
     */
    public InverseBindingListener stateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stateLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(stateInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // getStreetNumber() is the getter whose LiveData executeBindings registers for
                // stateInput, so the write here and the observer there act on one object.
                MutableLiveData<String> viewModelStateLiveData = viewModel.getStreetNumber();
                if (viewModelStateLiveData != null) {
                    viewModelStateLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener companyTextListener = new InverseBindingListener() {
        // companyInput edits go into getCompanyName(), the LiveData read for companyInput under id
        // 2 (bit 0x4).
        @Override
        public void onChange() {
            // Inverse of viewModel.companyInputLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(companyInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCompanyInputLiveData = viewModel.getCompanyName();
                if (viewModelCompanyInputLiveData != null) {
                    viewModelCompanyInputLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener vatTextListener = new InverseBindingListener() {
        // vatInput edits go into getTaxNumber(), the LiveData read for vatInput under id 1 (bit
        // 0x2).
        @Override
        public void onChange() {
            // Inverse of viewModel.vatInputLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(vatInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelVatInputLiveData = viewModel.getTaxNumber();
                if (viewModelVatInputLiveData != null) {
                    viewModelVatInputLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener noteTextListener = new InverseBindingListener() {
        // noteInput edits go into getNoteInput(), the LiveData read for noteInput under id 14 (bit
        // 0x4000).
        @Override
        public void onChange() {
            // Inverse of viewModel.noteLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(noteInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNoteLiveData = viewModel.getNoteInput();
                if (viewModelNoteLiveData != null) {
                    viewModelNoteLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener websiteTextListener = new InverseBindingListener() {
        // websiteInput edits go into getWebsiteUrl(), the LiveData read for websiteInput under id
        // 11 (bit 0x800).
        @Override
        public void onChange() {
            // Inverse of viewModel.websiteLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(websiteInput);
            // localize variables for thread safety
            ProfilesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelWebsiteLiveData = viewModel.getWebsiteUrl();
                if (viewModelWebsiteLiveData != null) {
                    viewModelWebsiteLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Used when the layout is inflated: mapBindings walks the view tree once and returns the slot
     * array that the private constructor unpacks.
     */
    public FragmentProfilesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // maps all 49 views of the layout, including those only referenced by id
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, sViewsWithIds));
    }
    /**
     * Hands 44 views to the superclass by slot index and keeps four containers in its own fields;
     * with slot 0 that accounts for all 49 slots. The superclass argument 25 is the number of
     * observed local fields, matching ids 0 to 24 in onFieldChange and in the registration calls;
     * a 26th id would set bit 25, which already marks a new view model.
     */
    private FragmentProfilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 25
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.TextView) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.Button) bindings[34]
            );
        // Bound views carry a binding tag in the inflated layout so mapBindings can find them;
        // each is cleared here once found, so no view keeps that lookup tag. Views listed in
        // sViewsWithIds are found by id and are not cleared.
        this.backButton.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.surnameInput.setTag(null);
        this.surnameLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressInput.setTag(null);
        this.addressLayout.setTag(null);
        this.cityInput.setTag(null);
        this.cityLayout.setTag(null);
        this.postalInput.setTag(null);
        this.errorLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView0 = (ScrollView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView35 = (FrameLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.zipInput.setTag(null);
        this.zipLayout.setTag(null);
        this.zipLabel.setTag(null);
        this.countryInput.setTag(null);
        this.countryLayout.setTag(null);
        this.stateInput.setTag(null);
        this.stateLayout.setTag(null);
        this.companyInput.setTag(null);
        this.companyLayout.setTag(null);
        this.vatInput.setTag(null);
        this.vatLayout.setTag(null);
        this.noteInput.setTag(null);
        this.noteLayout.setTag(null);
        this.websiteInput.setTag(null);
        this.websiteLayout.setTag(null);
        this.saveButton.setTag(null);
        // Storing the binding under the dataBinding id is what lets
        // DataBindingUtil.getBinding(root) return this object later.
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        // listeners
        mCallback17 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 2);
        synchronized(this) {
            // Replaces the -1 from the field initializer so that only the initial-bind bit is
            // pending. That bit alone makes the first executeBindings() read every value, because it is part of
            // every block's mask.
            mDirtyFlags = 0x4000000L;
        }
        // request a rebind
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the initial-bind bit left by the constructor or
     * invalidateAll, until executeBindings clears the mask. It takes the same lock as every writer
     * of mDirtyFlags, so it never sees a half-updated value.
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
     * Accepts only variable id 1; any other id returns false and leaves the model and mask
     * untouched. Passing null is allowed: each block then registers null for its id, which drops
     * the observers held on the old model, string values bind as null and Boolean flags unbox to
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // The cast throws ClassCastException for any object that is not a ProfilesViewModel,
            // before the mask is touched or a rebind is requested.
            this.mViewModel = (ProfilesViewModel) variable;
            synchronized(this) {
                // Bit 25 is part of every read mask, so the next executeBindings() re-reads all 25 values from
                // the new model. It also registers each id against the new model's LiveData.
                mDirtyFlags |= 0x2000000L;
            }
            // Notifies listeners on this binding that property 1 changed; this is separate from
            // the rebind request that follows.
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Routes a change by localFieldId to the handler that sets that id's bit, and returns true
     * only when a bit was set. Ids outside 0 to 24 return false. Each cast relies on that id being
     * registered in executeBindings() with a LiveData of the matching value type.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: when the LiveData from getSaveEnabled() emits, it arrives here as id 15, case
        // 15 sets 0x8000, and in executeBindings only the block with mask 0x6008000 re-reads it,
        // so saveButton.setEnabled is the only view call made.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZipInputLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVatInputLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCompanyInputLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHideCompanyInfoLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelContactInputInvalidFirstNameLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCountrySelectedLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPostalInputLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelHideSecondaryLayoutLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelEmailInputLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCityInputLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelWebsiteLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelInvalidPhoneNumberLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelInvalidEmailLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelNoteLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelEnableSaveButtonLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelContactInputInvalidCityLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelNameInputLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelSurnameInputLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelAddressInputLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelCountryInputLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangePhoneLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelProgressLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeStateLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelContactInputInvalidLastNameLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id above 24 is never registered by executeBindings, so returning false there asks the
        // base class for no rebind.
        return false;
    }
    // fieldId 0 means that the whole observed object changed
    private boolean onChangeViewModelZipInputLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZipInputLiveData, int fieldId) {
        // A false return tells the base class to skip the rebind; true, returned after the bit is
        // set, makes it request one. Every handler below follows this shape and differs only in
        // the bit it sets.
        if (fieldId == 0) {
            // The lock keeps this read-modify-write from interleaving with executeBindings, which
            // swaps the mask for zero under the same monitor; without it a bit set during the swap
            // could be lost.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVatInputLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVatInputLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyInputLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyInputLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the block that computes addressLayout's lock state, not any text field.
     */
    private boolean onChangeViewModelHideCompanyInfoLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHideCompanyInfoLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the block that computes nameLayout's lock state.
     */
    private boolean onChangeViewModelContactInputInvalidFirstNameLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContactInputInvalidFirstNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes zipLabel's text from getCountryDisplayName().
     */
    private boolean onChangeViewModelCountrySelectedLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelCountrySelectedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostalInputLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostalInputLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes errorLabel's text.
     */
    private boolean onChangeViewModelErrorLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes mboundView17 and mboundView19 in one block, since both come from one
     * flag.
     */
    private boolean onChangeViewModelHideSecondaryLayoutLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHideSecondaryLayoutLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailInputLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailInputLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityInputLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCityInputLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebsiteLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWebsiteLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 selects the block that computes phoneLayout's lock state.
     */
    private boolean onChangeViewModelInvalidPhoneNumberLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInvalidPhoneNumberLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 selects the block that computes emailLayout's lock state.
     */
    private boolean onChangeViewModelInvalidEmailLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInvalidEmailLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoteLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes only saveButton's enabled state.
     */
    private boolean onChangeViewModelEnableSaveButtonLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnableSaveButtonLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 selects the block that computes cityLayout's lock state.
     */
    private boolean onChangeViewModelContactInputInvalidCityLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContactInputInvalidCityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameInputLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameInputLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSurnameInputLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSurnameInputLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressInputLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddressInputLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryInputLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryInputLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 refreshes phoneInput's text from getPhoneNumber().
     */
    private boolean onChangePhoneLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 refreshes the visibility of the scroll view and mboundView35 together.
     */
    private boolean onChangeViewModelProgressLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 refreshes stateInput's text from getStreetNumber().
     */
    private boolean onChangeStateLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> StateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 selects the block for surnameLayout's lock state; its read mask 0x7000000 is
     * this bit plus the two shared bits.
     */
    private boolean onChangeViewModelContactInputInvalidLastNameLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContactInputInvalidLastNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    // executes the pending bindings
    @Override
    public void executeBindings() {
        // Copying the mask and zeroing it in one locked step means a change that arrives while the
        // rest of this method runs sets a fresh bit and schedules another pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every block reads this one local, so all values written in a pass come from the same
        // model even if setVariable runs meanwhile.
        ProfilesViewModel viewModel = mViewModel;
        // A default here reaches a view only when its block ran and found no LiveData or a null
        // value: each view write at the end is guarded by the same mask as the block that fills
        // its local, so a skipped block's default is never written.
        String viewModelZipInputLiveDataGet = null;
        String viewModelVatInputLiveDataGet = null;
        String viewModelCompanyInputLiveDataGet = null;
        boolean addressLayoutState = false;
        boolean nameLayoutState = false;
        String viewModelCountrySelectedLiveDataGet = null;
        String viewModelPostalInputLiveDataGet = null;
        String viewModelErrorLiveDataGet = null;
        int mboundView17Visibility = 0;
        int mboundView19Visibility = 0;
        String viewModelEmailInputLiveDataGet = null;
        String viewModelCityInputLiveDataGet = null;
        String viewModelWebsiteLiveDataGet = null;
        boolean phoneLayoutState = false;
        boolean emailLayoutState = false;
        String viewModelNoteLiveDataGet = null;
        boolean viewModelEnableSaveButtonLiveDataGet = false;
        boolean cityLayoutState = false;
        String viewModelNameInputLiveDataGet = null;
        String viewModelSurnameInputLiveDataGet = null;
        String viewModelAddressInputLiveDataGet = null;
        String viewModelCountryInputLiveDataGet = null;
        String phoneLiveDataGet = null;
        int mboundView0Visibility = 0;
        int mboundView35Visibility = 0;
        String stateLiveDataGet = null;
        boolean surnameLayoutState = false;

        // 0x7ffffff covers bits 0 through 26, every bit this class sets, so a pass with nothing
        // pending reads nothing.
        if (((dirtyFlags & 0x7ffffffL) != 0)) {


            // Each block's mask is its own bit plus 0x6000000 (bits 25 and 26). Example: a zip
            // edit leaves 0x1, which matches 0x6000001, while 0x2 from a vat edit would not, so
            // only this block and the zipInput write run; a new model leaves 0x2000000 and every
            // block runs.
            if (((dirtyFlags & 0x6000001L) != 0)) {
                    MutableLiveData<String> viewModelZipInputLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.zipInputLiveData
                        viewModelZipInputLiveData = viewModel.getZipCode();
                    }
                    // Registering on each pass that re-reads is what moves observation to a new
                    // model: the library drops the observer held for id 0 when the LiveData
                    // differs and observes the new one, or observes nothing when it is null.
                    updateLiveDataRegistration(0, viewModelZipInputLiveData);


                    // With no LiveData the local stays null, and the zipInput write below passes
                    // null to setText.
                    if (viewModelZipInputLiveData != null) {
                        // read viewModel.zipInputLiveData.getValue()
                        viewModelZipInputLiveDataGet = viewModelZipInputLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6000002L) != 0)) {
                    MutableLiveData<String> viewModelVatInputLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.vatInputLiveData
                        viewModelVatInputLiveData = viewModel.getTaxNumber();
                    }
                    updateLiveDataRegistration(1, viewModelVatInputLiveData);


                    if (viewModelVatInputLiveData != null) {
                        // read viewModel.vatInputLiveData.getValue()
                        viewModelVatInputLiveDataGet = viewModelVatInputLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6000004L) != 0)) {
                    MutableLiveData<String> viewModelCompanyInputLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.companyInputLiveData
                        viewModelCompanyInputLiveData = viewModel.getCompanyName();
                    }
                    updateLiveDataRegistration(2, viewModelCompanyInputLiveData);


                    if (viewModelCompanyInputLiveData != null) {
                        // read viewModel.companyInputLiveData.getValue()
                        viewModelCompanyInputLiveDataGet = viewModelCompanyInputLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6000008L) != 0)) {
                    LiveData<Boolean> viewModelHideCompanyInfoLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.hideCompanyInfoLiveData
                        viewModelHideCompanyInfoLiveData = null;
                    }
                    updateLiveDataRegistration(3, viewModelHideCompanyInfoLiveData);


                    // safeUnbox turns a null Boolean into false, so with no LiveData or no value
                    // the negation gives true and addressLayout gets lock state true; a stored
                    // TRUE would give false.
                    addressLayoutState = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelHideCompanyInfoLiveData != null ? viewModelHideCompanyInfoLiveData.getValue() : null));
            }
            if (((dirtyFlags & 0x6000010L) != 0)) {
                    LiveData<Boolean> viewModelContactInputInvalidFirstNameLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.contactInputInvalidFirstNameLiveData
                        viewModelContactInputInvalidFirstNameLiveData = null;
                    }
                    updateLiveDataRegistration(4, viewModelContactInputInvalidFirstNameLiveData);


                    // Same inversion for nameLayout: a null flag gives lock state true, a TRUE
                    // flag gives false.
                    nameLayoutState = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelContactInputInvalidFirstNameLiveData != null ? viewModelContactInputInvalidFirstNameLiveData.getValue() : null));
            }
            if (((dirtyFlags & 0x6000020L) != 0)) {
                    LiveData<String> viewModelCountrySelectedLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.countrySelectedLiveData
                        viewModelCountrySelectedLiveData = viewModel.getCountryDisplayName();
                    }
                    // Id 5 observes getCountryDisplayName(); its value becomes zipLabel's text
                    // rather than an input's.
                    updateLiveDataRegistration(5, viewModelCountrySelectedLiveData);


                    if (viewModelCountrySelectedLiveData != null) {
                        // read viewModel.countrySelectedLiveData.getValue()
                        viewModelCountrySelectedLiveDataGet = viewModelCountrySelectedLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6000040L) != 0)) {
                    MutableLiveData<String> viewModelPostalInputLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.postalInputLiveData
                        viewModelPostalInputLiveData = viewModel.getPersonalZipCode();
                    }
                    updateLiveDataRegistration(6, viewModelPostalInputLiveData);


                    if (viewModelPostalInputLiveData != null) {
                        // read viewModel.postalInputLiveData.getValue()
                        viewModelPostalInputLiveDataGet = viewModelPostalInputLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6000080L) != 0)) {
                    LiveData<String> viewModelErrorLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.errorLiveData
                        viewModelErrorLiveData = null;
                    }
                    updateLiveDataRegistration(7, viewModelErrorLiveData);


                    if (viewModelErrorLiveData != null) {
                        // read viewModel.errorLiveData.getValue()
                        viewModelErrorLiveDataGet = viewModelErrorLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6000100L) != 0)) {
                    LiveData<Boolean> viewModelHideSecondaryLayoutLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.hideSecondaryLayoutLiveData
                        viewModelHideSecondaryLayoutLiveData = null;
                    }
                    updateLiveDataRegistration(8, viewModelHideSecondaryLayoutLiveData);


                    // One unboxed value feeds both containers with opposite arguments. A null flag
                    // unboxes to false, so mboundView19 gets goneIfFalse(false) and mboundView17
                    // gets goneIfFalse(true).
                    boolean viewModelHideSecondaryLayoutLiveDataGet = ViewDataBinding.safeUnbox(viewModelHideSecondaryLayoutLiveData != null ? viewModelHideSecondaryLayoutLiveData.getValue() : null);
                    mboundView19Visibility = Converters.goneIfFalse(viewModelHideSecondaryLayoutLiveDataGet);
                    mboundView17Visibility = Converters.goneIfFalse(!viewModelHideSecondaryLayoutLiveDataGet);
            }
            if (((dirtyFlags & 0x6000200L) != 0)) {
                    MutableLiveData<String> viewModelEmailInputLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.emailInputLiveData
                        viewModelEmailInputLiveData = viewModel.getEmailInput();
                    }
                    updateLiveDataRegistration(9, viewModelEmailInputLiveData);


                    if (viewModelEmailInputLiveData != null) {
                        // read viewModel.emailInputLiveData.getValue()
                        viewModelEmailInputLiveDataGet = viewModelEmailInputLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6000400L) != 0)) {
                    MutableLiveData<String> viewModelCityInputLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.cityInputLiveData
                        viewModelCityInputLiveData = viewModel.getCity();
                    }
                    updateLiveDataRegistration(10, viewModelCityInputLiveData);


                    if (viewModelCityInputLiveData != null) {
                        // read viewModel.cityInputLiveData.getValue()
                        viewModelCityInputLiveDataGet = viewModelCityInputLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6000800L) != 0)) {
                    MutableLiveData<String> viewModelWebsiteLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.websiteLiveData
                        viewModelWebsiteLiveData = viewModel.getWebsiteUrl();
                    }
                    updateLiveDataRegistration(11, viewModelWebsiteLiveData);


                    if (viewModelWebsiteLiveData != null) {
                        // read viewModel.websiteLiveData.getValue()
                        viewModelWebsiteLiveDataGet = viewModelWebsiteLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6001000L) != 0)) {
                    LiveData<Boolean> viewModelContactInputInvalidPhoneNumberLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.contactInputInvalidPhoneNumberLiveData
                        viewModelContactInputInvalidPhoneNumberLiveData = null;
                    }
                    updateLiveDataRegistration(12, viewModelContactInputInvalidPhoneNumberLiveData);


                    phoneLayoutState = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelContactInputInvalidPhoneNumberLiveData != null ? viewModelContactInputInvalidPhoneNumberLiveData.getValue() : null));
            }
            if (((dirtyFlags & 0x6002000L) != 0)) {
                    LiveData<Boolean> viewModelInvalidEmailLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.invalidEmailLiveData
                        viewModelInvalidEmailLiveData = null;
                    }
                    updateLiveDataRegistration(13, viewModelInvalidEmailLiveData);


                    emailLayoutState = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelInvalidEmailLiveData != null ? viewModelInvalidEmailLiveData.getValue() : null));
            }
            if (((dirtyFlags & 0x6004000L) != 0)) {
                    MutableLiveData<String> viewModelNoteLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.noteLiveData
                        viewModelNoteLiveData = viewModel.getNoteInput();
                    }
                    updateLiveDataRegistration(14, viewModelNoteLiveData);


                    if (viewModelNoteLiveData != null) {
                        // read viewModel.noteLiveData.getValue()
                        viewModelNoteLiveDataGet = viewModelNoteLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6008000L) != 0)) {
                    LiveData<Boolean> viewModelEnableSaveButtonLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.enableSaveButtonLiveData
                        viewModelEnableSaveButtonLiveData = viewModel.getSaveEnabled();
                    }
                    updateLiveDataRegistration(15, viewModelEnableSaveButtonLiveData);


                    // A null LiveData or value unboxes to false, so saveButton stays disabled
                    // until the model supplies TRUE.
                    viewModelEnableSaveButtonLiveDataGet = ViewDataBinding.safeUnbox(viewModelEnableSaveButtonLiveData != null ? viewModelEnableSaveButtonLiveData.getValue() : null);
            }
            if (((dirtyFlags & 0x6010000L) != 0)) {
                    LiveData<Boolean> viewModelContactInputInvalidCityLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.contactInputInvalidCityLiveData
                        viewModelContactInputInvalidCityLiveData = null;
                    }
                    updateLiveDataRegistration(16, viewModelContactInputInvalidCityLiveData);


                    cityLayoutState = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelContactInputInvalidCityLiveData != null ? viewModelContactInputInvalidCityLiveData.getValue() : null));
            }
            if (((dirtyFlags & 0x6020000L) != 0)) {
                    MutableLiveData<String> viewModelNameInputLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.nameInputLiveData
                        viewModelNameInputLiveData = viewModel.getPersonNameInput();
                    }
                    updateLiveDataRegistration(17, viewModelNameInputLiveData);


                    if (viewModelNameInputLiveData != null) {
                        // read viewModel.nameInputLiveData.getValue()
                        viewModelNameInputLiveDataGet = viewModelNameInputLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6040000L) != 0)) {
                    MutableLiveData<String> viewModelSurnameInputLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.surnameInputLiveData
                        viewModelSurnameInputLiveData = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(18, viewModelSurnameInputLiveData);


                    if (viewModelSurnameInputLiveData != null) {
                        // read viewModel.surnameInputLiveData.getValue()
                        viewModelSurnameInputLiveDataGet = viewModelSurnameInputLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6080000L) != 0)) {
                    MutableLiveData<String> viewModelAddressInputLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.addressInputLiveData
                        viewModelAddressInputLiveData = viewModel.getStreet();
                    }
                    updateLiveDataRegistration(19, viewModelAddressInputLiveData);


                    if (viewModelAddressInputLiveData != null) {
                        // read viewModel.addressInputLiveData.getValue()
                        viewModelAddressInputLiveDataGet = viewModelAddressInputLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6100000L) != 0)) {
                    MutableLiveData<String> viewModelCountryInputLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.countryInputLiveData
                        viewModelCountryInputLiveData = viewModel.getFlatNumber();
                    }
                    // Id 20 registers getFlatNumber(), the LiveData countryTextListener writes, so
                    // edits in countryInput and model updates flow through one object.
                    updateLiveDataRegistration(20, viewModelCountryInputLiveData);


                    if (viewModelCountryInputLiveData != null) {
                        // read viewModel.countryInputLiveData.getValue()
                        viewModelCountryInputLiveDataGet = viewModelCountryInputLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6200000L) != 0)) {
                    MutableLiveData<String> viewModelPhoneLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.phoneLiveData
                        viewModelPhoneLiveData = viewModel.getPhoneNumber();
                    }
                    // Id 21 registers getPhoneNumber(); onFieldChange routes this id to
                    // onChangePhoneLiveData, which sets bit 0x200000.
                    updateLiveDataRegistration(21, viewModelPhoneLiveData);


                    if (viewModelPhoneLiveData != null) {
                        // read viewModel.phoneLiveData.getValue()
                        phoneLiveDataGet = viewModelPhoneLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x6400000L) != 0)) {
                    LiveData<Boolean> viewModelProgressLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.progressLiveData
                        viewModelProgressLiveData = viewModel.getSaveInProgress();
                    }
                    updateLiveDataRegistration(22, viewModelProgressLiveData);


                    // Progress TRUE gives mboundView35 goneIfFalse(true) and the scroll view
                    // goneIfFalse(false); a null value behaves like FALSE and reverses them.
                    boolean viewModelProgressLiveDataGet = ViewDataBinding.safeUnbox(viewModelProgressLiveData != null ? viewModelProgressLiveData.getValue() : null);
                    mboundView35Visibility = Converters.goneIfFalse(viewModelProgressLiveDataGet);
                    mboundView0Visibility = Converters.goneIfFalse(!viewModelProgressLiveDataGet);
            }
            if (((dirtyFlags & 0x6800000L) != 0)) {
                    MutableLiveData<String> stateLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.stateLiveData
                        stateLiveData = viewModel.getStreetNumber();
                    }
                    // Id 23 registers getStreetNumber(), the LiveData stateTextListener writes.
                    updateLiveDataRegistration(23, stateLiveData);


                    if (stateLiveData != null) {
                        // read viewModel.stateLiveData.getValue()
                        stateLiveDataGet = stateLiveData.getValue();
                    }
            }
            // Mask 0x7000000 is bit 24 together with bits 25 and 26, the last of the per-id
            // blocks.
            if (((dirtyFlags & 0x7000000L) != 0)) {
                    LiveData<Boolean> viewModelContactInputInvalidLastNameLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.contactInputInvalidLastNameLiveData
                        viewModelContactInputInvalidLastNameLiveData = null;
                    }
                    updateLiveDataRegistration(24, viewModelContactInputInvalidLastNameLiveData);


                    surnameLayoutState = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelContactInputInvalidLastNameLiveData != null ? viewModelContactInputInvalidLastNameLiveData.getValue() : null));
            }
        }
        // One-time setup, run only on the initial bind. The text listeners and click callbacks
        // look up mViewModel when they fire, so a later setVariable needs no re-wiring. The zip,
        // country, state, company and vat layouts (the business postal code, flat number, building
        // number, company name and tax number, which the form edits) get a fixed true lock state,
        // the note and website layouts a fixed false one, and are never updated again. Only name,
        // surname, email, phone, address and city follow flags below.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // Source id 1 callback: a tap calls navigateBack on the dispatcher of whichever model
            // is current.
            CustomViewsBinding.bindSingleClickListener(this.backButton, this.mCallback16);
            // The three TextWatcher slots are null and only the InverseBindingListener is passed,
            // so each text change just calls nameTextListener.onChange. Installing every watcher
            // here, on the first pass only, keeps one watcher per field across later model
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.surnameInput, null, null, null, surnameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressTextListener);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cityTextListener);
            TextViewBindingAdapter.setTextWatcher(this.postalInput, null, null, null, postalTextListener);
            // errorLabel is wired to callback id 2, which opens the business country screen in
            // onClicked.
            CustomViewsBinding.bindSingleClickListener(this.errorLabel, this.mCallback18);
            // Each business field gets its watcher and a fixed lock state in this block only;
            // invalidateAll runs it again because it restores bit 26.
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, zipTextListener);
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.zipLayout, true);
            TextViewBindingAdapter.setTextWatcher(this.countryInput, null, null, null, countryTextListener);
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.countryLayout, true);
            TextViewBindingAdapter.setTextWatcher(this.stateInput, null, null, null, stateTextListener);
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.stateLayout, true);
            TextViewBindingAdapter.setTextWatcher(this.companyInput, null, null, null, companyTextListener);
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.companyLayout, true);
            TextViewBindingAdapter.setTextWatcher(this.vatInput, null, null, null, vatTextListener);
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.vatLayout, true);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, noteTextListener);
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.noteLayout, false);
            TextViewBindingAdapter.setTextWatcher(this.websiteInput, null, null, null, websiteTextListener);
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.websiteLayout, false);
            // Source id 3 callback; onClicked sends it to onSaveClick on the current model.
            CustomViewsBinding.bindSingleClickListener(this.saveButton, this.mCallback17);
        }
        // The writes below run after all reads; each uses exactly the mask of the block that
        // filled its value, so one changed LiveData touches only its own views.
        if ((dirtyFlags & 0x6020000L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameInputLiveDataGet);
        }
        // nameLayout's lock state follows id 4, separate from nameInput's text at id 17.
        if ((dirtyFlags & 0x6000010L) != 0) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.nameLayout, nameLayoutState);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            TextViewBindingAdapter.setText(this.surnameInput, viewModelSurnameInputLiveDataGet);
        }
        // surnameLayout's lock state follows id 24 through the 0x7000000 mask.
        if ((dirtyFlags & 0x7000000L) != 0) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.surnameLayout, surnameLayoutState);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputLiveDataGet);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.emailLayout, emailLayoutState);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneLiveDataGet);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.phoneLayout, phoneLayoutState);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, viewModelAddressInputLiveDataGet);
        }
        // addressLayout follows the id 3 flag, not the address text read under id 19.
        if ((dirtyFlags & 0x6000008L) != 0) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.addressLayout, addressLayoutState);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, viewModelCityInputLiveDataGet);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.cityLayout, cityLayoutState);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            TextViewBindingAdapter.setText(this.postalInput, viewModelPostalInputLiveDataGet);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            // errorLabel shows the id 7 value and is also the tap target for the country selector
            // wired on the initial bind.
            TextViewBindingAdapter.setText(this.errorLabel, viewModelErrorLiveDataGet);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            // Both views come from the single progress value, so they are written together to keep
            // their arguments opposite.
            this.mboundView0.setVisibility(mboundView0Visibility);
            this.mboundView35.setVisibility(mboundView35Visibility);
        }
        // Written together for the same reason, both from the id 8 flag.
        if ((dirtyFlags & 0x6000100L) != 0) {
            this.mboundView17.setVisibility(mboundView17Visibility);
            this.mboundView19.setVisibility(mboundView19Visibility);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            TextViewBindingAdapter.setText(this.zipInput, viewModelZipInputLiveDataGet);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {
            // zipLabel shows the id 5 display name read from getCountryDisplayName().
            TextViewBindingAdapter.setText(this.zipLabel, viewModelCountrySelectedLiveDataGet);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {
            // countryInput shows the getFlatNumber() value read under id 20.
            TextViewBindingAdapter.setText(this.countryInput, viewModelCountryInputLiveDataGet);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {
            // stateInput shows the getStreetNumber() value read under id 23.
            TextViewBindingAdapter.setText(this.stateInput, stateLiveDataGet);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            TextViewBindingAdapter.setText(this.companyInput, viewModelCompanyInputLiveDataGet);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            TextViewBindingAdapter.setText(this.vatInput, viewModelVatInputLiveDataGet);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, viewModelNoteLiveDataGet);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            TextViewBindingAdapter.setText(this.websiteInput, viewModelWebsiteLiveDataGet);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
            // Uses the value read under id 15; a null LiveData or value, unboxed to false,
            // disables the button.
            this.saveButton.setEnabled(viewModelEnableSaveButtonLiveDataGet);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with in the constructor; any other
        // id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ProfilesViewModel viewModel = mViewModel;
                // A tap before a model is set, or after setVariable(1, null), is ignored.
                if (viewModel != null) {
                    viewModel.getDispatcher().navigateBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ProfilesViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The dispatcher and the ISO-code LiveData are fetched at tap time and not
                    // observed by this binding, so the value passed is whatever that LiveData
                    // holds at that moment, possibly null.
                    NavigationDispatcher viewModelNavigator = viewModel.getDispatcher();
                    if (viewModelNavigator != null) {
                        LiveData<String> viewModelBusinessCountryLiveData = viewModel.getCountryIsoCode();
                        if (viewModelBusinessCountryLiveData != null) {
                            // The selector receives the current code, false and
                            // CountryContentType.BUSINESS_PROFILE; what happens after it opens is
                            // up to NavigationDispatcher.
                            viewModelNavigator.showCountryCodeSelectorDialog(viewModelBusinessCountryLiveData.getValue(), false, CountryContentType.BUSINESS_PROFILE);
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ProfilesViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Reached only from saveButton, whose enabled state follows
                    // enableSaveButtonLiveData in executeBindings().
                    viewModel.onSaveClick();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites any pending bits with the initial-bind bit alone; since bit 26 is in every
        // read mask this still refreshes every view, and it repeats the one-time setup, replacing
        // watchers and click listeners.
        synchronized(this) {
            mDirtyFlags = 0x4000000L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before the next frame share one pass.
        requestRebind();
    }
}
