/*
 * Binds the login screen to LoginViewModel in both directions. setVariable(1, ...) stores the
 * model and marks it dirty. Each executeBindings() pass then takes and clears the dirty bits,
 * re-reads only the LiveData those bits cover, registers them under local ids 0 to 2, and updates
 * the phone input and the login button's text and enabled state. Changes to those LiveData come
 * back through onFieldChange(), which sets one bit each and returns true so a new pass is
 * scheduled. Typed text flows the other way through inputEditAttrChanged, and button clicks reach
 * onClicked() through listeners with ids 1 and 2.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.login.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Slots 4 to 18 come from these ids. Slots 0 to 3 are not listed here; the constructor reads
     * them as the MotionLayout, the phone input, the sign-up button and the login button.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    // writes the typed text back into the view model
    public InverseBindingListener inputEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text as it is when the change fires. If no model is set, or
            // getPhoneNumber() returns null, the typed text is dropped and the model is not
            // touched.
            String text = TextViewBindingAdapter.getTextString(FragmentLoginBindingImpl.this.inputEdit);
            LoginViewModel viewModel = FragmentLoginBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> phoneNumber = viewModel.getPhoneNumber();
                if (phoneNumber != null) {
                    // While this LiveData is registered under local id 1, the change comes back as
                    // bit 0x2, and the next pass writes this text into inputEdit.
                    phoneNumber.setValue(text);
                }
            }
        }
    };
    // bits: 0x1 loginState, 0x2 phoneNumber, 0x4 loginEnabled, 0x8 view model, 0x10 first binding
    public long mDirtyFlags = -1L;
    /**
     * Both are created once, in the constructor. executeBindings() attaches them only on a pass with bit 0x10
     * set.
     */
    public final android.view.View.OnClickListener loginClickListener;
    public final android.view.View.OnClickListener signUpClickListener;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginSlides, 4);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginVerticalMid, 5);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginHorizontalMid, 6);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginWhiteTopBg, 7);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginTitle, 8);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginContent, 9);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginInput, 10);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginEditTextInputLayout, 11);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginEditTextCountrySpinner, 12);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginEditTextCountry, 13);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginInputHelper, 14);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginSlideTitle, 15);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginSlideSubTitle, 16);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginSlideContent, 17);
        FragmentLoginBindingImpl.sViewsWithIds.put(R.id.loginDots, 18);
    }

    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, FragmentLoginBindingImpl.sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching the LiveData ids 0, 1 and 2 handled in onFieldChange().
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the tags of the four views read from slots 0 to 3 once the lookup is done.
        this.inputEdit.setTag(null);
        this.loginButton.setTag(null);
        this.signUpButton.setTag(null);
        this.motionLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callback ids: 2 routes to the login branch of onClicked() and 1 to the sign-up branch.
        this.loginClickListener = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 2);
        this.signUpClickListener = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        synchronized(this) {
                // Only the first-binding bit is set. Because 0x10 is inside all three masks, the
                // first pass still reads every LiveData and attaches the text watcher and both
                // click listeners.
                this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during the
            // rest of the pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel viewModel = mViewModel;
        boolean loginEnabled = false;
        String loginButtonText;
        String phoneNumber;
        // 0x1f covers bits 0x1 to 0x10. When none is set, the text values stay null and no view
        // below is touched, because every later check needs one of these bits.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is the state bit 0x1 plus the view-model bit 0x8 and the first-binding bit
            // 0x10. The state is therefore re-read when it changes, when the model is replaced, or
            // on the first pass.
            long loginStateFlags = dirtyFlags & 0x19L;
            if (loginStateFlags != 0L) {
                LiveData<LoginViewModel.LoginState> loginState;
                if (viewModel != null) {
                    loginState = viewModel.getLoginState();
                } else {
                    loginState = null;
                }
                // Ties local field 0 to this LiveData so that its changes return through
                // onFieldChange(0, ...). With no model, it is called with null.
                updateLiveDataRegistration(0, loginState);
                // True only when the state LiveData exists and currently holds INPUT; a null
                // model, a null LiveData or a null value each give false.
                boolean inputStep = (loginState != null ? loginState.getValue() : null) == LoginViewModel.LoginState.INPUT;
                if (loginStateFlags != 0L) {
                    dirtyFlags |= inputStep ? 0x40L : 0x20L;
                }
                // Example: state INPUT gives the common_next text, and any other state, or no
                // state at all, gives login_login.
                loginButtonText = this.loginButton.getResources().getString(inputStep ? R.string.common_next : R.string.login_login);
            } else {
                loginButtonText = null;
            }
            // 0x1a pairs the phone bit 0x2 with 0x8 and 0x10. A pass caused only by a phone change
            // (flags 0x2) skips the state block because 0x2 & 0x19 is 0, skips the enabled block
            // because 0x2 & 0x1c is 0, and only rewrites the input text.
            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableLiveData<String> phoneNumberData;
                if (viewModel != null) {
                    phoneNumberData = viewModel.getPhoneNumber();
                } else {
                    phoneNumberData = null;
                }
                updateLiveDataRegistration(1, phoneNumberData);
                if (phoneNumberData != null) {
                    phoneNumber = phoneNumberData.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<Boolean> loginEnabledData;
                if (viewModel != null) {
                    loginEnabledData = viewModel.isButtonEnabledLive();
                } else {
                    loginEnabledData = null;
                }
                updateLiveDataRegistration(2, loginEnabledData);
                // safeUnbox turns a missing LiveData or a null value into false, so the login
                // button stays disabled until the model reports true.
                loginEnabled = ViewDataBinding.safeUnbox(loginEnabledData != null ? loginEnabledData.getValue() : null);
            }
        } else {
            loginButtonText = null;
            phoneNumber = null;
        }
        // On the first pass this runs before the text watcher is attached, so the initial text is
        // written to the field without being sent back through inputEditAttrChanged.
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.inputEdit, phoneNumber);
        }
        // Runs only on passes carrying bit 0x10, which only the constructor and invalidateAll()
        // set; ordinary LiveData changes never reach this block.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputEditAttrChanged);
            CustomViewsBinding.bindSingleClickListener(this.loginButton, loginClickListener);
            CustomViewsBinding.bindSingleClickListener(this.signUpButton, signUpClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.loginButton.setEnabled(loginEnabled);
        }
        // Written last, after the enabled state. loginButtonText is null only when this block is
        // skipped, because both cases that leave it null have no 0x19 bit set.
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.loginButton, loginButtonText);
        }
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local ids match the updateLiveDataRegistration(...) calls in executeBindings(): 0 is the state, 1 the phone number,
                // 2 the enabled flag.
                return onChangeViewModelLoginState((LiveData<LoginViewModel.LoginState>) variable, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((MutableLiveData<String>) variable, fieldId);
            case 2 :
                return onChangeViewModelLoginEnabled((LiveData<Boolean>) variable, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the state bit 0x1 and returns true to ask for a pass; any other field id
     * returns false and changes nothing. The two handlers below follow the same rule for bits 0x2
     * and 0x4.
     */
    private boolean onChangeViewModelLoginState(LiveData<LoginViewModel.LoginState> viewModelLoginState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(MutableLiveData<String> viewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginEnabled(LiveData<Boolean> viewModelLoginEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // An object that is not a LoginViewModel throws ClassCastException. A null model is
            // accepted, and the next pass then registers null for all three fields, clears the
            // input, disables the login button and shows login_login.
            this.mViewModel = (LoginViewModel) variable;
            synchronized(this) {
                // Bit 0x8 lies in 0x19, 0x1a and 0x1c, so the next pass re-reads all three
                // LiveData from the new model.
                mDirtyFlags |= 0x8L;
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
     * The source id selects the button: 2 is login and 1 is sign-up, matching the listeners built
     * in the constructor. Any other id does nothing.
     */
    @Override
    public final void onClicked(int _internalCallbackSourceId, android.view.View callbackArg_0) {
        switch(_internalCallbackSourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                eu.cyrotix.ui.login.LoginViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLoginClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Logs the sign-up click first, then navigates through the model's dispatcher.
                    viewModel.getAnalytics().logEvent("click_sign_up", null);
                    viewModel.getDispatcher().toRegister();
                }
                break;
            }
        }
    }

    /**
     * Replaces any pending bits with 0x10 alone. Because 0x10 lies in every mask, the next pass
     * re-reads all three LiveData and attaches the watcher and click listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
