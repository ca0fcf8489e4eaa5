/*
 * Binds the password registration layout to a RegisterPasswordViewModel. Five LiveData booleans
 * (min length, lowercase, digit, special character, uppercase) each choose a checked or unchecked
 * start icon for one requirement row, and isSignUpButtonEnabled sets the button's enabled state.
 * The password and confirm-password LiveData fill the two inputs, while two text watchers write
 * typed text back to them, and a button click calls signUp on the view model. onFieldChange,
 * setVariable and invalidateAll record changes as bits in mDirtyFlags and lead to requestRebind;
 * executeBindings takes the bits and updates only the views they cover.
 */
package eu.cyrotix.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.registration.password.RegisterPasswordViewModel;

@SuppressWarnings("unchecked")
public class FragmentRegisterPasswordBindingImpl extends FragmentRegisterPasswordBinding implements OnClickListener.Listener {

    /**
     * Only the two TextInputLayouts are found by id, at slots 9 and 10 of the mapBindings array;
     * slots 0 to 8 hold the root, the inputs, the requirement rows and the button.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registerPasswordLayout, 9);
        sViewsWithIds.put(R.id.registerPasswordRepeatedLayout, 10);
    }

    // Writes the typed password back to the view model
    public InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(passwordInput);
            RegisterPasswordViewModel viewModel = FragmentRegisterPasswordBindingImpl.this.mViewModel;
            // True only when a view model is bound; with none, or with a null passwordData, the
            // typed text is not stored.
            boolean viewModelJavaLangObjectNull = false;
            if ((viewModel) != (null)) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelPasswordData = viewModel.getPasswordData();
                if ((viewModelPasswordData) != (null)) {
                    // The change returns through onFieldChange slot 2 as bit 0x4 and schedules a
                    // pass that sets the same text on passwordInput.
                    viewModelPasswordData.setValue(password);
                }
            }
        }
    };
    // Writes the repeated password back to the view model
    public InverseBindingListener repeatedPasswordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String repeatedPassword = TextViewBindingAdapter.getTextString(repeatedPasswordInput);
            RegisterPasswordViewModel viewModel = FragmentRegisterPasswordBindingImpl.this.mViewModel;
            // Same guard as the password listener, but the text goes to confirmPasswordData, which
            // returns as slot 4 and bit 0x10.
            boolean viewModelJavaLangObjectNull = false;
            if ((viewModel) != (null)) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelConfirmPasswordData = viewModel.getConfirmPasswordData();
                if ((viewModelConfirmPasswordData) != (null)) {
                    viewModelConfirmPasswordData.setValue(repeatedPassword);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 are the eight LiveData slots in slot order, 0x100 marks a new view model
     * and 0x200 a full rebind that also wires the listeners; reads and writes inside methods are
     * under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with this binding as its listener and source id 1, and
     * attached to the button in the 0x200 block of executeBindings.
     */
    public final View.OnClickListener mCallback1;

    /**
     * sourceId and view are ignored because the button is the only view given mCallback1; with no
     * view model bound, a click does nothing.
     */
    @Override
    public final void onClicked(int sourceId, View view) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Reading mViewModel once into a local keeps the null check and the signUp call on the
        // same object even if setVariable runs in between.
        RegisterPasswordViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.signUp();
        }
    }

    public FragmentRegisterPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 11 views from root before the private constructor hands them to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentRegisterPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed LiveData slots, 0 to 7. Example of the mapping: bindings[1]
        // is passwordInput, bindings[2] repeatedPasswordInput and bindings[8] the button.
        super(bindingComponent, root, 8
            , (Button) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The tags were read by mapBindings and are cleared once the views are held in fields.
        this.button.setTag(null);
        this.lengthRequirement.setTag(null);
        this.digitRequirement.setTag(null);
        this.letterRequirement.setTag(null);
        this.specialRequirement.setTag(null);
        this.matchRequirement.setTag(null);
        this.passwordInput.setTag(null);
        this.repeatedPasswordInput.setTag(null);
        // Lets code holding only the root view reach this binding through the R.id.dataBinding
        // tag.
        root.setTag(R.id.dataBinding, this);
        // The field is final, so it is created here; the first pass, driven by 0x200, attaches it
        // to the button.
        mCallback1 = new OnClickListener(this, 1);
        synchronized(this) {
            // 0x200 alone drives a complete first pass, because it is in every 0x3xx mask and in
            // the listener block.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change that arrives during this pass
        // set fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false; a view is written only when its own mask matches, and
        // then it uses the value its block computed.
        LiveData<Boolean> viewModelIsUppercaseValid = null;
        LiveData<Boolean> viewModelIsLowercaseValid = null;
        LiveData<Boolean> viewModelIsSignUpButtonEnabled = null;
        LiveData<Boolean> viewModelIsSpecialCharacterValid = null;
        MutableLiveData viewModelConfirmPasswordData = null;
        Drawable viewModelIsMinLengthValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableLengthRequirementGetContextRDrawableIcPassword = null;
        String viewModelPasswordDataGetValue = null;
        LiveData<Boolean> viewModelIsMinLengthValid = null;
        Drawable viewModelIsLowercaseValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableLetterRequirementGetContextRDrawableIcPassword = null;
        String viewModelConfirmPasswordDataGetValue = null;
        MutableLiveData viewModelPasswordData = null;
        LiveData<Boolean> viewModelIsDigitValid = null;
        boolean viewModelIsSignUpButtonEnabledGetValue = false;
        Drawable viewModelIsDigitValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableDigitRequirementGetContextRDrawableIcPassword = null;
        Drawable viewModelIsSpecialCharacterValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableDigitRequirementGetContextRDrawableIcPassword = null;
        Drawable viewModelIsUppercaseValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableLetterRequirementGetContextRDrawableIcPassword = null;
        RegisterPasswordViewModel viewModel = this.mViewModel;

        // 0x3ff covers every input bit; when none is set, no LiveData is read.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Mask 0x301 is slot bit 0x1 plus 0x100 and 0x200; each following block uses the
                // same pattern with its own slot bit, so a new view model or a full rebind
                // re-reads all eight LiveData.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isMinLengthValid
                            viewModelIsMinLengthValid = viewModel.isMinLengthValid();
                        }
                        // Routes later changes of this LiveData to onFieldChange(0, ...); a null
                        // argument, as when no view model is bound, drops the old registration.
                        updateLiveDataRegistration(0, viewModelIsMinLengthValid);


                        // safeUnbox treats a missing LiveData or a null value as false, so the row
                        // shows the unchecked icon until the view model reports true.
                        boolean viewModelIsMinLengthValidBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsMinLengthValid != null ? viewModelIsMinLengthValid.getValue() : null);
                        if((dirtyFlags & 0x301L) != 0) {
                            if(viewModelIsMinLengthValidBooleanTrue) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(lengthRequirement.getContext(), viewModelIsMinLengthValidBooleanTrue ? R.drawable.ic_password_condition_checked : R.drawable.ic_password_condition_unchecked)
                        viewModelIsMinLengthValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableLengthRequirementGetContextRDrawableIcPassword = AppCompatResources.getDrawable(this.lengthRequirement.getContext(),viewModelIsMinLengthValidBooleanTrue ? R.drawable.ic_password_condition_checked : R.drawable.ic_password_condition_unchecked);
                }
                // Enabled state of the button comes from slot 1; a null LiveData or value unboxes
                // to false, leaving the button disabled.
                if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isSignUpButtonEnabled
                            viewModelIsSignUpButtonEnabled = viewModel.isSignUpButtonEnabled();
                        }
                        updateLiveDataRegistration(1, viewModelIsSignUpButtonEnabled);



                        // read viewModel.isSignUpButtonEnabled.getValue()
                        viewModelIsSignUpButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsSignUpButtonEnabled != null ? viewModelIsSignUpButtonEnabled.getValue() : null);
                }
                // Password text uses slot 2 and bit 0x4; a null LiveData leaves the text null, and
                // that null is then set on passwordInput.
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.passwordData
                            viewModelPasswordData = viewModel.getPasswordData();
                        }
                        updateLiveDataRegistration(2, viewModelPasswordData);


                        if (viewModelPasswordData != null) {
                            // read viewModel.passwordData.getValue()
                            viewModelPasswordDataGetValue = (String) viewModelPasswordData.getValue();
                        }
                }
                // The lowercase check uses slot 3 and drives the start icon of letterRequirement.
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLowercaseValid
                            viewModelIsLowercaseValid = viewModel.isLowercaseValid();
                        }
                        updateLiveDataRegistration(3, viewModelIsLowercaseValid);


                        boolean viewModelIsLowercaseValidBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsLowercaseValid != null ? viewModelIsLowercaseValid.getValue() : null);
                        if((dirtyFlags & 0x308L) != 0) {
                            if(viewModelIsLowercaseValidBooleanTrue) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }


                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(letterRequirement.getContext(), viewModelIsLowercaseValidBooleanTrue ? R.drawable.ic_password_condition_checked : R.drawable.ic_password_condition_unchecked)
                        viewModelIsLowercaseValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableLetterRequirementGetContextRDrawableIcPassword = AppCompatResources.getDrawable(this.letterRequirement.getContext(),viewModelIsLowercaseValidBooleanTrue ? R.drawable.ic_password_condition_checked : R.drawable.ic_password_condition_unchecked);
                }
                // The confirm-password text uses slot 4 and bit 0x10 and fills
                // repeatedPasswordInput.
                if ((dirtyFlags & 0x310L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirmPasswordData
                            viewModelConfirmPasswordData = viewModel.getConfirmPasswordData();
                        }
                        updateLiveDataRegistration(4, viewModelConfirmPasswordData);


                        if (viewModelConfirmPasswordData != null) {
                            // read viewModel.confirmPasswordData.getValue()
                            viewModelConfirmPasswordDataGetValue = (String) viewModelConfirmPasswordData.getValue();
                        }
                }
                // The digit check uses slot 5 and drives the icon of digitRequirement.
                if ((dirtyFlags & 0x320L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isDigitValid
                            viewModelIsDigitValid = viewModel.isDigitValid();
                        }
                        updateLiveDataRegistration(5, viewModelIsDigitValid);


                        boolean viewModelIsDigitValidBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsDigitValid != null ? viewModelIsDigitValid.getValue() : null);
                        if((dirtyFlags & 0x320L) != 0) {
                            if(viewModelIsDigitValidBooleanTrue) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(digitRequirement.getContext(), viewModelIsDigitValidBooleanTrue ? R.drawable.ic_password_condition_checked : R.drawable.ic_password_condition_unchecked)
                        viewModelIsDigitValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableDigitRequirementGetContextRDrawableIcPassword = AppCompatResources.getDrawable(this.digitRequirement.getContext(),viewModelIsDigitValidBooleanTrue ? R.drawable.ic_password_condition_checked : R.drawable.ic_password_condition_unchecked);
                }
                // The special-character check uses slot 6 and drives the icon of
                // specialRequirement.
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isSpecialCharacterValid
                            viewModelIsSpecialCharacterValid = viewModel.isSpecialCharacterValid();
                        }
                        updateLiveDataRegistration(6, viewModelIsSpecialCharacterValid);


                        boolean viewModelIsSpecialCharacterValidBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsSpecialCharacterValid != null ? viewModelIsSpecialCharacterValid.getValue() : null);
                        if((dirtyFlags & 0x340L) != 0) {
                            if(viewModelIsSpecialCharacterValidBooleanTrue) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(specialRequirement.getContext(), viewModelIsSpecialCharacterValidBooleanTrue ? R.drawable.ic_password_condition_checked : R.drawable.ic_password_condition_unchecked)
                        viewModelIsSpecialCharacterValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableDigitRequirementGetContextRDrawableIcPassword = AppCompatResources.getDrawable(this.specialRequirement.getContext(),viewModelIsSpecialCharacterValidBooleanTrue ? R.drawable.ic_password_condition_checked : R.drawable.ic_password_condition_unchecked);
                }
                // The uppercase check uses slot 7; its icon is loaded with matchRequirement's
                // context and set on matchRequirement.
                if ((dirtyFlags & 0x380L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isUppercaseValid
                            viewModelIsUppercaseValid = viewModel.isUppercaseValid();
                        }
                        updateLiveDataRegistration(7, viewModelIsUppercaseValid);


                        boolean viewModelIsUppercaseValidBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsUppercaseValid != null ? viewModelIsUppercaseValid.getValue() : null);
                        if((dirtyFlags & 0x380L) != 0) {
                            if(viewModelIsUppercaseValidBooleanTrue) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(matchRequirement.getContext(), viewModelIsUppercaseValidBooleanTrue ? R.drawable.ic_password_condition_checked : R.drawable.ic_password_condition_unchecked)
                        viewModelIsUppercaseValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableLetterRequirementGetContextRDrawableIcPassword = AppCompatResources.getDrawable(this.matchRequirement.getContext(),viewModelIsUppercaseValidBooleanTrue ? R.drawable.ic_password_condition_checked : R.drawable.ic_password_condition_unchecked);
                }
        }
        // Within this class, bit 0x200 is set only by the constructor and invalidateAll, so the
        // click listener and both watchers are attached once per full rebind. setVariable's 0x100
        // does not reattach them, and they read mViewModel on each event.
        if ((dirtyFlags & 0x200L) != 0) {

            CustomViewsBinding.bindSingleClickListener(this.button, this.mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.repeatedPasswordInput, null, null, null, this.repeatedPasswordChangeListener);
        }
        // View updates run after all values are computed, and each one reuses the mask of the
        // block that computed its value.
        if ((dirtyFlags & 0x302L) != 0) {

            this.button.setEnabled(viewModelIsSignUpButtonEnabledGetValue);
        }
        // Example: if only isMinLengthValid changes, onFieldChange sets 0x1, and 0x1 & 0x301 is
        // non-zero, so only lengthRequirement's icon is reloaded and every other view update is
        // skipped.
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.lengthRequirement, viewModelIsMinLengthValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableLengthRequirementGetContextRDrawableIcPassword);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.digitRequirement, viewModelIsDigitValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableDigitRequirementGetContextRDrawableIcPassword);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.letterRequirement, viewModelIsLowercaseValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableLetterRequirementGetContextRDrawableIcPassword);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.specialRequirement, viewModelIsSpecialCharacterValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableDigitRequirementGetContextRDrawableIcPassword);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.matchRequirement, viewModelIsUppercaseValidBooleanTrueAndroidxAppcompatContentResResourcesGetDrawableLetterRequirementGetContextRDrawableIcPassword);
        }
        // If this changes the shown text, the watcher added in the 0x200 block also runs and
        // writes the text to passwordData.
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordDataGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.repeatedPasswordInput, viewModelConfirmPasswordDataGetValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit still awaits executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and unknown slots return
        // false and cause no rebind. Each handler sets its slot's bit; for example, slot 5 sets
        // 0x20.
        switch (localFieldId) {
            case 0 :
                return viewModelIsMinLengthValid((LiveData) object, fieldId);
            case 1 :
                return viewModelIsSignUpButtonEnabled((LiveData) object, fieldId);
            case 2 :
                return viewModelPasswordData((MutableLiveData) object, fieldId);
            case 3 :
                return viewModelIsLowercaseValid((LiveData) object, fieldId);
            case 4 :
                return viewModelConfirmPasswordData((MutableLiveData) object, fieldId);
            case 5 :
                return viewModelIsDigitValid((LiveData) object, fieldId);
            case 6 :
                return viewModelIsSpecialCharacterValid((LiveData) object, fieldId);
            case 7 :
                return viewModelIsUppercaseValid((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty; returning true makes the base class schedule a rebind.
     */
    private boolean viewModelIsMinLengthValid(LiveData ViewModelIsMinLengthValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean viewModelIsSignUpButtonEnabled(LiveData ViewModelIsSignUpButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which matches mask 0x304 and refreshes the text of passwordInput.
     */
    private boolean viewModelPasswordData(MutableLiveData ViewModelPasswordData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean viewModelIsLowercaseValid(LiveData ViewModelIsLowercaseValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean viewModelConfirmPasswordData(MutableLiveData ViewModelConfirmPasswordData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean viewModelIsDigitValid(LiveData ViewModelIsDigitValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean viewModelIsSpecialCharacterValid(LiveData ViewModelIsSpecialCharacterValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which reaches the uppercase block through mask 0x380.
     */
    private boolean viewModelIsUppercaseValid(LiveData ViewModelIsUppercaseValid, int fieldId) {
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
        // Only variable id 1 is accepted; other ids leave state unchanged and return false.
        if (1 == variableId) {
            this.mViewModel = (RegisterPasswordViewModel) variable;
            synchronized(this) {
                // 0x100 is in all eight 0x3xx masks, so a new view model re-reads and re-registers
                // every LiveData without touching the 0x200 listener block.
                mDirtyFlags |= 0x100L;
            }
            // Tells observers of this binding that property 1 changed before the pass is
            // scheduled.
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x200, which alone covers every block in
            // executeBindings.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
