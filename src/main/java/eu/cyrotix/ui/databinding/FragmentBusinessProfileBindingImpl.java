/*
 * Keeps a business-profile form and a BusinessProfileViewModel in step via data binding. Seven
 * text inputs are bound both ways: LiveData values go into the views, and each view's text watcher
 * writes edits back. A country label, four input locks fed by one autofill flag, a loading flag
 * and a submit flag flow only into the views, and two clicks call the view model. Each change is a
 * bit in mDirtyFlags: 0x1 to 0x2000 for LiveData slots 0 to 13, 0x4000 for a new view model and
 * 0x8000 for a full bind. setVariable and onFieldChange set bits, and executeBindings consumes
 * them and updates only the affected views.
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
import eu.cyrotix.ui.profile.business.BusinessProfileViewModel;

public class FragmentBusinessProfileBindingImpl extends FragmentBusinessProfileBinding implements OnClickListener.Listener {

    /**
     * Ids of views that carry no binding expression but must still be found by mapBindings, each
     * mapped to its index in the bindings array. Indices 17 to 24 sit after the slots filled from
     * views located by their binding tags, and each index must stay below the array size of 25
     * passed in the public constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.businessProfileTitle, 17);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.businessProfileContent, 18);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.businessProfileCountryLabel, 19);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.businessProfileTaxNumberLayout, 20);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.businessProfileTaxNumberErrorInfo, 21);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.businessProfileCompanyZipCodeLayout, 22);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.businessProfileCompanyCityLayout, 23);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.loader, 24);
    }
    // views
    public final ScrollView contentScrollView;
    /**
     * contentScrollView and contentFrame both take contentVisibility and loadingFrame takes
     * loadingVisibility, and all three are set in the same step of executeBindings from one
     * loading value.
     */
    public final FrameLayout contentFrame;
    public final FrameLayout loadingFrame;
    // View Listeners
    public final View.OnClickListener submitClickListener;
    /**
     * Created once in the constructor with fixed source ids, 2 for submit and 1 for country, which
     * onClicked uses to pick the action. They are attached to their views only in the full-bind
     * pass.
     */
    public final View.OnClickListener countryClickListener;
    /**
     * Guarded by synchronized(this). It starts at -1 with every bit set, but the constructor
     * replaces that with 0x8000 before any rebind, so the first pass is a plain full bind.
     */
    public long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    public InverseBindingListener fifthInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fifthInputText
            //         is viewModel.fifthInputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fifthInput);
            // localize variables for thread safety
            // viewModel
            BusinessProfileViewModel viewModel = mViewModel;
            // viewModel.fifthInputText
            MutableLiveData<java.lang.String> viewModelFifthInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fifthInputText != null
            boolean viewModelFifthInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Both null checks matter because the watcher is installed by the constructor's full
            // bind, so edits may arrive while mViewModel is still null.
            if (viewModelJavaLangObjectNull) {
                viewModelFifthInputText = viewModel.getAddressExtra();
                viewModelFifthInputTextJavaLangObjectNull = (viewModelFifthInputText) != (null);
                if (viewModelFifthInputTextJavaLangObjectNull) {
                    viewModelFifthInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for primaryInput, writing into viewModel.getCompanyName(). Slot 12 observes
     * that LiveData, and its bit 0x1000 brings the value back to the view.
     */
    public InverseBindingListener primaryInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryInputText
            //         is viewModel.primaryInputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(primaryInput);
            // localize variables for thread safety
            // viewModel
            BusinessProfileViewModel viewModel = mViewModel;
            // viewModel.primaryInputText
            MutableLiveData<java.lang.String> viewModelPrimaryInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.primaryInputText != null
            boolean viewModelPrimaryInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPrimaryInputText = viewModel.getCompanyName();
                viewModelPrimaryInputTextJavaLangObjectNull = (viewModelPrimaryInputText) != (null);
                if (viewModelPrimaryInputTextJavaLangObjectNull) {
                    viewModelPrimaryInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for quaternaryInput, writing into viewModel.getHouseNumber(). Slot 3 observes
     * that LiveData, and its bit is 0x8.
     */
    public InverseBindingListener quaternaryInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.quaternaryInputText
            //         is viewModel.quaternaryInputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(quaternaryInput);
            // localize variables for thread safety
            // viewModel
            BusinessProfileViewModel viewModel = mViewModel;
            // viewModel.quaternaryInputText
            MutableLiveData<java.lang.String> viewModelQuaternaryInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.quaternaryInputText != null
            boolean viewModelQuaternaryInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelQuaternaryInputText = viewModel.getHouseNumber();
                viewModelQuaternaryInputTextJavaLangObjectNull = (viewModelQuaternaryInputText) != (null);
                if (viewModelQuaternaryInputTextJavaLangObjectNull) {
                    viewModelQuaternaryInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for secondaryInput, writing into viewModel.getTaxNumber(). Slot 1 observes that
     * LiveData, and its bit is 0x2.
     */
    public InverseBindingListener secondaryInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.secondaryInputText
            //         is viewModel.secondaryInputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondaryInput);
            // localize variables for thread safety
            // viewModel
            BusinessProfileViewModel viewModel = mViewModel;
            // viewModel.secondaryInputText
            MutableLiveData<java.lang.String> viewModelSecondaryInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.secondaryInputText != null
            boolean viewModelSecondaryInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSecondaryInputText = viewModel.getTaxNumber();
                viewModelSecondaryInputTextJavaLangObjectNull = (viewModelSecondaryInputText) != (null);
                if (viewModelSecondaryInputTextJavaLangObjectNull) {
                    viewModelSecondaryInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for sixthInput, writing into viewModel.getZipCode(). Slot 5 observes that
     * LiveData, and its bit is 0x20.
     */
    public InverseBindingListener sixthInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sixthInputText
            //         is viewModel.sixthInputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(sixthInput);
            // localize variables for thread safety
            // viewModel
            BusinessProfileViewModel viewModel = mViewModel;
            // viewModel.sixthInputText
            MutableLiveData<java.lang.String> viewModelSixthInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.sixthInputText != null
            boolean viewModelSixthInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSixthInputText = viewModel.getZipCode();
                viewModelSixthInputTextJavaLangObjectNull = (viewModelSixthInputText) != (null);
                if (viewModelSixthInputTextJavaLangObjectNull) {
                    viewModelSixthInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for tertiaryInput, writing into viewModel.getCity(). Slot 0 observes that
     * LiveData, and its bit is 0x1.
     */
    public InverseBindingListener tertiaryInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tertiaryInputText
            //         is viewModel.tertiaryInputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tertiaryInput);
            // localize variables for thread safety
            // viewModel
            BusinessProfileViewModel viewModel = mViewModel;
            // viewModel.tertiaryInputText
            MutableLiveData<java.lang.String> viewModelTertiaryInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tertiaryInputText != null
            boolean viewModelTertiaryInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTertiaryInputText = viewModel.getCity();
                viewModelTertiaryInputTextJavaLangObjectNull = (viewModelTertiaryInputText) != (null);
                if (viewModelTertiaryInputTextJavaLangObjectNull) {
                    viewModelTertiaryInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for twoInput, writing into viewModel.getStreet(). Slot 10 observes that
     * LiveData, and its bit is 0x400.
     */
    public InverseBindingListener twoInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.twoInputText
            //         is viewModel.twoInputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(twoInput);
            // localize variables for thread safety
            // viewModel
            BusinessProfileViewModel viewModel = mViewModel;
            // viewModel.twoInputText
            MutableLiveData<java.lang.String> viewModelTwoInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.twoInputText != null
            boolean viewModelTwoInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTwoInputText = viewModel.getStreet();
                viewModelTwoInputTextJavaLangObjectNull = (viewModelTwoInputText) != (null);
                if (viewModelTwoInputTextJavaLangObjectNull) {
                    viewModelTwoInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 25-slot array (indices 0 to 24) with the
     * views found by binding tag or by the ids in sViewsWithIds. The null argument means this
     * layout maps no included bindings.
     */
    public FragmentBusinessProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    /**
     * Views reach the base constructor by position, so the order of the array casts must match its
     * parameter order exactly.
     */
    private FragmentBusinessProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of LiveData slots this binding observes (ids 0 to 13, as used by
        // onFieldChange and updateLiveDataRegistration). A new observed slot needs this count
        // raised, because the base class sizes its per-slot listener storage from it.
        super(bindingComponent, root, 14
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.Button) bindings[15]
            );
        // Clearing these tags removes the binding tags mapBindings used to locate the views, so
        // the views' plain tag is free again.
        this.fifthInput.setTag(null);
        this.fifthInputLayout.setTag(null);
        this.primaryInput.setTag(null);
        this.primaryInputLayout.setTag(null);
        this.quaternaryInput.setTag(null);
        this.secondaryInput.setTag(null);
        this.secondaryInputLayout.setTag(null);
        this.sixthInput.setTag(null);
        this.sixthInputLayout.setTag(null);
        this.tertiaryInput.setTag(null);
        this.countryText.setTag(null);
        this.twoInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // These three frames are kept in this class's own fields, taken from slots 1, 14 and 16,
        // and only their visibility is bound.
        this.contentScrollView = (ScrollView) bindings[1];
        this.contentScrollView.setTag(null);
        this.contentFrame = (FrameLayout) bindings[14];
        this.contentFrame.setTag(null);
        this.loadingFrame = (FrameLayout) bindings[16];
        this.loadingFrame.setTag(null);
        this.submitBtn.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the binding be looked up
        // again from its root view.
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        // listeners
        submitClickListener = new OnClickListener(this, 2);
        countryClickListener = new OnClickListener(this, 1);
        // Setting only 0x8000 and requesting a rebind makes the first executeBindings run every
        // read block, since every read mask includes 0x8000, and it installs the watchers and
        // click listeners. With no view model yet, texts bind as null and flags unbox to false, so
        // inputs are unlocked, submit is disabled and the loading flag is false.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, whether it came from a LiveData
        // change, a new view model or a full invalidation. The lock pairs with every writer of
        // mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1 is known here. Any other id leaves all state untouched and returns
        // false, so the caller can tell the value was not applied. A value of the wrong type fails
        // at the cast with a ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            this.mViewModel = (BusinessProfileViewModel) variable;
            synchronized(this) {
                // 0x4000 is in every read mask but differs from 0x8000, so a new view model
                // re-reads and re-registers all fourteen slots without reinstalling the watchers
                // or click listeners.
                mDirtyFlags |= 0x4000L;
            }
            // Notifies observers of this binding that property 1 changed. The rebind itself is
            // scheduled by requestRebind.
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
        // Slot n sets bit 1 << n: for example, slot 7, the country label, sets 0x80, and slot 13
        // sets 0x2000. The casts rely on updateLiveDataRegistration having stored the matching
        // LiveData type in each slot. Slots 2, 4, 6 and 13 are all filled from getAutofillDone(),
        // so when that getter returns one shared LiveData, one change marks all four lock bits. An
        // unknown slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTertiaryInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryInputLocked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelQuaternaryInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSixthInputLocked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSixthInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFifthInputLocked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCountryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelFifthInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTwoInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelPrimaryInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelPrimaryInputLocked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change a LiveData reports. Only that marks bit 0x1 and returns
     * true, which makes the base class schedule a rebind. Each handler below has the same shape,
     * with one bit per slot.
     */
    private boolean onChangeViewModelTertiaryInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTertiaryInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the lock state and end icon of secondaryInputLayout.
     */
    private boolean onChangeViewModelSecondaryInputLocked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSecondaryInputLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuaternaryInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuaternaryInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the lock state and end icon of sixthInputLayout.
     */
    private boolean onChangeViewModelSixthInputLocked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSixthInputLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSixthInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSixthInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the lock state and end icon of fifthInputLayout.
     */
    private boolean onChangeViewModelFifthInputLocked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFifthInputLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the text of countryText.
     */
    private boolean onChangeViewModelCountryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives only submitBtn's enabled state.
     */
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifthInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFifthInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTwoInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTwoInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the visibility of the scroll view and both frames.
     */
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrimaryInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives only the lock state and end icon of primaryInputLayout.
     */
    private boolean onChangeViewModelPrimaryInputLocked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPrimaryInputLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing mDirtyFlags under the lock means changes that arrive while
        // views are being written set fresh bits and schedule another pass instead of being lost.
        // mViewModel is read once into a local, so every block works against the same view model.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessProfileViewModel viewModel = mViewModel;
        // These defaults stand when a source is missing: texts are null, flags are false and end
        // icon modes are 0.
        java.lang.String viewModelTertiaryInputTextGetValue = null;
        java.lang.String viewModelSecondaryInputTextGetValue = null;
        int secondaryInputLayoutEndIconMode = 0;
        boolean secondaryInputLayoutEnabled = false;
        java.lang.String viewModelQuaternaryInputTextGetValue = null;
        int sixthInputLayoutEndIconMode = 0;
        boolean sixthInputLayoutEnabled = false;
        java.lang.String viewModelSixthInputTextGetValue = null;
        int fifthInputLayoutEndIconMode = 0;
        boolean fifthInputLayoutEnabled = false;
        java.lang.String viewModelCountryNameGetValue = null;
        boolean viewModelSubmitEnabledGetValue = false;
        java.lang.String viewModelFifthInputTextGetValue = null;
        java.lang.String viewModelTwoInputTextGetValue = null;
        int loadingVisibility = 0;
        int contentVisibility = 0;
        java.lang.String viewModelPrimaryInputTextGetValue = null;
        int primaryInputLayoutEndIconMode = 0;
        boolean primaryInputLayoutEnabled = false;

        // 0xffff covers every bit mDirtyFlags can hold (bits 0 to 15). The bits from 0x10000 up
        // are added only to the local copy below.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Each block fires on its own slot bit or on 0xc000 (a new view model or a full bind).
            // Example: a city change sets 0x1, so 0x1 & 0xc001 is non-zero, and only this block
            // and its setText run, because every other mask ANDs to zero.
            if ((dirtyFlags & 0xc001L) != 0) {
                    LiveData<java.lang.String> viewModelTertiaryInputText = null;
                    if (viewModel != null) {
                        // read viewModel.tertiaryInputText
                        viewModelTertiaryInputText = viewModel.getCity();
                    }
                    // Re-pointing slot 0 at the current view model's LiveData drops the observer
                    // on any earlier one. A null leaves the slot empty, so a replaced view model
                    // stops driving this view.
                    updateLiveDataRegistration(0, viewModelTertiaryInputText);

                    if (viewModelTertiaryInputText != null) {
                        // read viewModel.tertiaryInputText.getValue()
                        viewModelTertiaryInputTextGetValue = viewModelTertiaryInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    LiveData<java.lang.String> viewModelSecondaryInputText = null;
                    if (viewModel != null) {
                        // read viewModel.secondaryInputText
                        viewModelSecondaryInputText = viewModel.getTaxNumber();
                    }
                    updateLiveDataRegistration(1, viewModelSecondaryInputText);

                    if (viewModelSecondaryInputText != null) {
                        // read viewModel.secondaryInputText.getValue()
                        viewModelSecondaryInputTextGetValue = viewModelSecondaryInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    LiveData<java.lang.Boolean> viewModelSecondaryInputLocked = null;
                    if (viewModel != null) {
                        // read viewModel.secondaryInputLocked
                        viewModelSecondaryInputLocked = viewModel.getAutofillDone();
                    }
                    updateLiveDataRegistration(2, viewModelSecondaryInputLocked);

                    // read !viewModel.secondaryInputLocked.getValue()
                    boolean viewModelSecondaryInputNotLocked = !ViewDataBinding.safeUnbox(viewModelSecondaryInputLocked != null ? viewModelSecondaryInputLocked.getValue() : null);
                // Records which branch of the lock condition was taken, in bits above 0xffff. They
                // stay in the local dirtyFlags and are not stored back into mDirtyFlags.
                if((dirtyFlags & 0xc004L) != 0) {
                    if(viewModelSecondaryInputNotLocked) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // no end icon (0) while not locked, otherwise the custom one (-1)
                    secondaryInputLayoutEndIconMode = viewModelSecondaryInputNotLocked ? 0 : -1;
                    secondaryInputLayoutEnabled = ViewDataBinding.safeUnbox(viewModelSecondaryInputNotLocked);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    LiveData<java.lang.String> viewModelQuaternaryInputText = null;
                    if (viewModel != null) {
                        // read viewModel.quaternaryInputText
                        viewModelQuaternaryInputText = viewModel.getHouseNumber();
                    }
                    updateLiveDataRegistration(3, viewModelQuaternaryInputText);

                    if (viewModelQuaternaryInputText != null) {
                        // read viewModel.quaternaryInputText.getValue()
                        viewModelQuaternaryInputTextGetValue = viewModelQuaternaryInputText.getValue();
                    }
            }
            // Slot 4 reads the same getAutofillDone() as slots 2, 6 and 13. Each lock layout has
            // its own slot, so its bit can dirty just that layout.
            if ((dirtyFlags & 0xc010L) != 0) {
                    LiveData<java.lang.Boolean> viewModelSixthInputLocked = null;
                    if (viewModel != null) {
                        // read viewModel.sixthInputLocked
                        viewModelSixthInputLocked = viewModel.getAutofillDone();
                    }
                    updateLiveDataRegistration(4, viewModelSixthInputLocked);

                    // read !viewModel.sixthInputLocked.getValue()
                    boolean viewModelSixthInputNotLocked = !ViewDataBinding.safeUnbox(viewModelSixthInputLocked != null ? viewModelSixthInputLocked.getValue() : null);
                // Same branch bits as for the secondary lock, here 0x200000 for not locked and
                // 0x100000 for locked.
                if((dirtyFlags & 0xc010L) != 0) {
                    if(viewModelSixthInputNotLocked) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // Same mapping as the secondary lock, written as an if: locked gives disabled
                    // with mode -1, and unlocked gives enabled with mode 0.
                    sixthInputLayoutEnabled = ViewDataBinding.safeUnbox(viewModelSixthInputNotLocked);
                    if (!viewModelSixthInputNotLocked) {
                        sixthInputLayoutEndIconMode = -1;
                    }
                    else {
                        sixthInputLayoutEndIconMode = 0;
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    LiveData<java.lang.String> viewModelSixthInputText = null;
                    if (viewModel != null) {
                        // read viewModel.sixthInputText
                        viewModelSixthInputText = viewModel.getZipCode();
                    }
                    updateLiveDataRegistration(5, viewModelSixthInputText);

                    if (viewModelSixthInputText != null) {
                        // read viewModel.sixthInputText.getValue()
                        viewModelSixthInputTextGetValue = viewModelSixthInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    LiveData<java.lang.Boolean> viewModelFifthInputLocked = null;
                    if (viewModel != null) {
                        // read viewModel.fifthInputLocked
                        viewModelFifthInputLocked = viewModel.getAutofillDone();
                    }
                    updateLiveDataRegistration(6, viewModelFifthInputLocked);

                    // read !viewModel.fifthInputLocked.getValue()
                    boolean viewModelFifthInputNotLocked = !ViewDataBinding.safeUnbox(viewModelFifthInputLocked != null ? viewModelFifthInputLocked.getValue() : null);
                // Branch bits 0x80000 and 0x40000 play the same role as for the other locks.
                if((dirtyFlags & 0xc040L) != 0) {
                    if(viewModelFifthInputNotLocked) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // Same lock mapping again: autofill true disables fifthInputLayout and sets
                    // mode -1.
                    fifthInputLayoutEnabled = ViewDataBinding.safeUnbox(viewModelFifthInputNotLocked);
                    if (viewModelFifthInputNotLocked) {
                        fifthInputLayoutEndIconMode = 0;
                    }
                    else {
                        fifthInputLayoutEndIconMode = -1;
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    LiveData<java.lang.String> viewModelCountryName = null;
                    if (viewModel != null) {
                        // read viewModel.countryName
                        viewModelCountryName = viewModel.getCountryLabel();
                    }
                    updateLiveDataRegistration(7, viewModelCountryName);

                    if (viewModelCountryName != null) {
                        // read viewModel.countryName.getValue()
                        viewModelCountryNameGetValue = viewModelCountryName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.isFormValidData();
                    }
                    // A null LiveData or a null value unboxes to false on the next line, so the
                    // submit button stays disabled until the view model reports true.
                    updateLiveDataRegistration(8, viewModelSubmitEnabled);

                    // read viewModel.submitEnabled.getValue()
                    viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    LiveData<java.lang.String> viewModelFifthInputText = null;
                    if (viewModel != null) {
                        // read viewModel.fifthInputText
                        viewModelFifthInputText = viewModel.getAddressExtra();
                    }
                    updateLiveDataRegistration(9, viewModelFifthInputText);

                    if (viewModelFifthInputText != null) {
                        // read viewModel.fifthInputText.getValue()
                        viewModelFifthInputTextGetValue = viewModelFifthInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    LiveData<java.lang.String> viewModelTwoInputText = null;
                    if (viewModel != null) {
                        // read viewModel.twoInputText
                        viewModelTwoInputText = viewModel.getStreet();
                    }
                    updateLiveDataRegistration(10, viewModelTwoInputText);

                    if (viewModelTwoInputText != null) {
                        // read viewModel.twoInputText.getValue()
                        viewModelTwoInputTextGetValue = viewModelTwoInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    LiveData<java.lang.Boolean> viewModelLoadingState = null;
                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    updateLiveDataRegistration(11, viewModelLoadingState);

                    // read viewModel.loadingState.getValue()
                    boolean viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                    // Loading and content take opposite flags from one value. With loadingState
                    // true, loadingVisibility comes from goneIfFalse(true) and contentVisibility
                    // from goneIfFalse(false). A null LiveData or a null value counts as false,
                    // which reverses both.
                    loadingVisibility = Converters.goneIfFalse(viewModelLoadingStateGetValue);
                    contentVisibility = Converters.goneIfFalse(!viewModelLoadingStateGetValue);
            }
            // The mask is 0xd000 because slot 12's bit, 0x1000, shares the top hex digit with
            // 0xc000. It still means "own bit, new view model or full bind".
            if ((dirtyFlags & 0xd000L) != 0) {
                    LiveData<java.lang.String> viewModelPrimaryInputText = null;
                    if (viewModel != null) {
                        // read viewModel.primaryInputText
                        viewModelPrimaryInputText = viewModel.getCompanyName();
                    }
                    updateLiveDataRegistration(12, viewModelPrimaryInputText);

                    if (viewModelPrimaryInputText != null) {
                        // read viewModel.primaryInputText.getValue()
                        viewModelPrimaryInputTextGetValue = viewModelPrimaryInputText.getValue();
                    }
            }
            // 0xe000 is slot 13's bit 0x2000 combined with 0xc000.
            if ((dirtyFlags & 0xe000L) != 0) {
                    LiveData<java.lang.Boolean> viewModelPrimaryInputLocked = null;
                    if (viewModel != null) {
                        // read viewModel.primaryInputLocked
                        viewModelPrimaryInputLocked = viewModel.getAutofillDone();
                    }
                    updateLiveDataRegistration(13, viewModelPrimaryInputLocked);

                    // read !viewModel.primaryInputLocked.getValue()
                    boolean viewModelPrimaryInputNotLocked = !ViewDataBinding.safeUnbox(viewModelPrimaryInputLocked != null ? viewModelPrimaryInputLocked.getValue() : null);
                // Branch bits 0x800000 and 0x400000 play the same role as for the other locks.
                if((dirtyFlags & 0xe000L) != 0) {
                    if(viewModelPrimaryInputNotLocked) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // Same lock mapping as the other three layouts, computed from the value of
                    // slot 13.
                    primaryInputLayoutEnabled = ViewDataBinding.safeUnbox(viewModelPrimaryInputNotLocked);
                    primaryInputLayoutEndIconMode = viewModelPrimaryInputNotLocked ? 0 : -1;
            }
        }
        // Write phase: each view is updated under the same mask as its read block. Without that
        // guard, a default null or false from a block that did not run would overwrite a live
        // value.
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.fifthInput, viewModelFifthInputTextGetValue);
        }
        // Only a full bind (the constructor or invalidateAll) installs the text watchers and click
        // listeners. A new view model alone does not reinstall them, and the watchers and click
        // handlers still follow it because they read mViewModel when they fire.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fifthInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.primaryInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, primaryInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.quaternaryInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, quaternaryInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondaryInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondaryInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.sixthInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, sixthInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tertiaryInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tertiaryInputandroidTextAttrChanged);
            // The country text is not an editable field here; clicking it opens a selector, and
            // its displayed value comes from the country label at the 0xc080 step.
            CustomViewsBinding.bindSingleClickListener(this.countryText, countryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.twoInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, twoInputandroidTextAttrChanged);
            CustomViewsBinding.bindSingleClickListener(this.submitBtn, submitClickListener);
        }
        // Lock state and end icon mode are applied together from the pair computed in the same
        // read block, so they never disagree for one layout.
        if ((dirtyFlags & 0xc040L) != 0) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.fifthInputLayout, fifthInputLayoutEnabled);
            this.fifthInputLayout.setEndIconMode(fifthInputLayoutEndIconMode);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(this.primaryInput, viewModelPrimaryInputTextGetValue);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.primaryInputLayout, primaryInputLayoutEnabled);
            this.primaryInputLayout.setEndIconMode(primaryInputLayoutEndIconMode);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.quaternaryInput, viewModelQuaternaryInputTextGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInput, viewModelSecondaryInputTextGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.secondaryInputLayout, secondaryInputLayoutEnabled);
            this.secondaryInputLayout.setEndIconMode(secondaryInputLayoutEndIconMode);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.sixthInput, viewModelSixthInputTextGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.sixthInputLayout, sixthInputLayoutEnabled);
            this.sixthInputLayout.setEndIconMode(sixthInputLayoutEndIconMode);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryInput, viewModelTertiaryInputTextGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.countryText, viewModelCountryNameGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.twoInput, viewModelTwoInputTextGetValue);
        }
        // All three frames change in the same pass, so the content views and the loading frame
        // always take opposite loading flags.
        if ((dirtyFlags & 0xc800L) != 0) {
            this.contentScrollView.setVisibility(contentVisibility);
            this.contentFrame.setVisibility(contentVisibility);
            this.loadingFrame.setVisibility(loadingVisibility);
        }
        // Only written when slot 8 or 0xc000 is dirty, and it uses the unboxed value, which is
        // false when missing.
        if ((dirtyFlags & 0xc100L) != 0) {
            this.submitBtn.setEnabled(viewModelSubmitEnabledGetValue);
        }
    }
    // callback impl
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // sourceId
        int callbackSourceId = sourceId;
        // Source ids come from the listeners built in the constructor: 1 for the country text and
        // 2 for submit. Any other id is ignored.
        switch(callbackSourceId) {
            case 1: {
                // viewModel.navigationDispatcher.openCountrySelection(viewModel.selectedCountry.getValue(), false, CountryContentType.BUSINESS_PROFILE)
                viewModelOpenCountrySelection();
                break;
            }
            case 2: {
                // viewModel.onNextClick()
                viewModelOnNextClick();
                break;
            }
        }
    }
    /**
     * mViewModel is read once; with no view model set, the submit click does nothing.
     */
    private void viewModelOnNextClick() {
        // localize variables for thread safety
        // viewModel
        BusinessProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNextClick();
        }
    }
    /**
     * Opens the country selector with the current value of getCountryCode(), which may be null,
     * together with false and BUSINESS_PROFILE. If the view model, its dispatcher or that LiveData
     * is null, the click does nothing.
     */
    private void viewModelOpenCountrySelection() {
        // localize variables for thread safety
        // viewModel
        BusinessProfileViewModel viewModel = mViewModel;

        if (viewModel != null) {
            NavigationDispatcher viewModelNavigationDispatcher = viewModel.getDispatcher();
            if (viewModelNavigationDispatcher != null) {
                LiveData<java.lang.String> viewModelSelectedCountry = viewModel.getCountryCode();
                if (viewModelSelectedCountry != null) {
                    viewModelNavigationDispatcher.showCountryCodeSelectorDialog(viewModelSelectedCountry.getValue(), false, CountryContentType.BUSINESS_PROFILE);
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced with 0x8000 rather than ORed: a full bind re-reads every slot,
        // since every read mask includes 0x8000, and reinstalls the watchers and click listeners.
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }
}
