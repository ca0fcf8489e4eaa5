/*
 * Binds the change-password form to ChangePasswordViewModel in both directions. The three password
 * fields push typed text into the view model's MutableLiveData through the inverse listeners. Nine
 * observed LiveData values drive the field text, the four requirement icons, the match icon and
 * the button's enabled state. onFieldChange, setVariable and invalidateAll set bits in
 * mDirtyFlags. executeBindings then takes and clears those bits and refreshes only the view groups
 * whose masks they hit. A click on the button goes through changePasswordCallback to onClicked,
 * which calls the view model's onChangePassword.
 */
package eu.cyrotix.ui.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.password.change.ChangePasswordViewModel;

/**
 * Implements the click Listener interface so the OnClickListener built in the constructor can call
 * back into onClicked with its source id.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Gives the layout ids of views that carry no bound values their slots 10 to 14 in the
     * bindings array, so mapBindings can place them beside the bound views in slots 0 to 9.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 and 11 hold the title and content text views, and slots 12 to 14 hold the three
        // TextInputLayouts; executeBindings never writes to any of them.
        sViewsWithIds.put(R.id.changePasswordTitle, 10);
        sViewsWithIds.put(R.id.changePasswordContent, 11);
        sViewsWithIds.put(R.id.previousPasswordLayout, 12);
        sViewsWithIds.put(R.id.newPasswordLayout, 13);
        sViewsWithIds.put(R.id.newPasswordRepeatedLayout, 14);
    }
    /**
     * Created once in the constructor with source id 1 and attached to changePasswordButton on the
     * first binding pass; it forwards each click to onClicked.
     */
    public final android.view.View.OnClickListener changePasswordCallback;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener previousPasswordListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in previousPasswordEditText, once the first pass has attached
        // it as a text watcher, and copies the current text into the view model's previousPassword
        // LiveData. If the view model or that LiveData is null, the typed text is not stored
        // anywhere and only the view holds it.
        @Override
        public void onChange() {
            // Inverse of viewModel.previousPassword.getValue()
            //         is viewModel.previousPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(previousPasswordEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            eu.cyrotix.ui.password.change.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.previousPassword != null
            boolean viewModelPreviousPasswordJavaLangObjectNull = false;
            // viewModel.previousPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPreviousPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPreviousPassword = viewModel.getPreviousPassword();

                viewModelPreviousPasswordJavaLangObjectNull = (viewModelPreviousPassword) != (null);
                if (viewModelPreviousPasswordJavaLangObjectNull) {




                    // The setValue makes the observed LiveData in slot 2 report a change, which
                    // sets bit 0x4 through onFieldChange and leads to a rebind that passes the
                    // same string back to setText under mask 0x604.
                    viewModelPreviousPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener newPasswordListener = new androidx.databinding.InverseBindingListener() {
        // Follows the same steps for newPasswordPasswordEditText and the newPassword LiveData; a
        // stored value sets bit 0x10 and is written back to the field through mask 0x610.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.getValue()
            //         is viewModel.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordPasswordEditText);
            // localize variables for thread safety
            // viewModel.newPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            eu.cyrotix.ui.password.change.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.getNewPassword();

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener repeatedPasswordListener = new androidx.databinding.InverseBindingListener() {
        // Follows the same steps for changePasswordRepeatPassInput and repeatedPassword; a stored
        // value sets bit 0x80 and is written back through mask 0x680.
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatedPassword.getValue()
            //         is viewModel.repeatedPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePasswordRepeatPassInput);
            // localize variables for thread safety
            // viewModel.repeatedPassword != null
            boolean viewModelRepeatedPasswordJavaLangObjectNull = false;
            // viewModel
            eu.cyrotix.ui.password.change.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.repeatedPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRepeatedPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRepeatedPassword = viewModel.getRepeatedPassword();

                viewModelRepeatedPasswordJavaLangObjectNull = (viewModelRepeatedPassword) != (null);
                if (viewModelRepeatedPasswordJavaLangObjectNull) {




                    // The same null rule applies here: with no view model or repeatedPassword
                    // field, the input from changePasswordRepeatPassInput is dropped.
                    viewModelRepeatedPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Holds the pending change bits. Bits 0x1 to 0x100 stand for the nine observed LiveData
     * values, in the order of onFieldChange cases 0 to 8; 0x200 marks a new view model and 0x400 a
     * full first pass. The constructor replaces the initial -1, and every read and write after
     * that is inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 15 slots, indices 0 to 14, where 14 is the
        // highest slot used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the base constructor expects its parameters;
     * slot 0 is the root LinearLayout, which is not kept as a field.
     */
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData fields and must equal the cases 0 to 8 handled in
        // onFieldChange().
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags of the bound views once they sit in the bindings array, then stores this
        // binding on root under R.id.dataBinding, so code holding the root view can get back to
        // it.
        this.requireSpecialText.setTag(null);
        this.changePasswordButton.setTag(null);
        this.requireLengthText.setTag(null);
        this.requireNumbersText.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.previousPasswordEditText.setTag(null);
        this.newPasswordPasswordEditText.setTag(null);
        this.passwordsMatchText.setTag(null);
        this.changePasswordRepeatPassInput.setTag(null);
        this.requireLettersText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only click callback in this binding, which is why
        // onClicked does not check sourceId.
        changePasswordCallback = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        synchronized(this) {
                // Only the first-pass bit is set. Every mask in executeBindings() includes 0x400, so the first
                // executeBindings() refreshes all views and attaches the listeners.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings, so the views get their first values and listeners on that
        // pass and not inside the constructor.
        requestRebind();
    }

    /**
     * Returns true while any change has been recorded but not yet applied by executeBindings().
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
     * Maps a change in observed field localFieldId to its dirty bit. The indices match the ones
     * paired with each LiveData in the updateLiveDataRegistration() calls of executeBindings(). Unknown indices return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: when the passwordsMatch LiveData emits, it arrives as localFieldId 6, which
        // sets bit 0x40, and executeBindings then runs only the group masked with 0x640.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRequireLength((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCanChangePassword((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPreviousPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRequireNumbers((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRequireSpecial((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordsMatch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelRepeatedPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRequireLetters((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onChangeViewModelRequireLength(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequireLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of these handlers ORs one bit under the lock and returns true only for fieldId 0; a
     * true result tells the caller that the binding is now dirty, while false leaves the change
     * unrecorded.
     */
    private boolean onChangeViewModelCanChangePassword(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanChangePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviousPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreviousPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequireNumbers(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequireNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequireSpecial(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequireSpecial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordsMatch(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPasswordsMatch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepeatedPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRepeatedPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequireLetters(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequireLetters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the dirty bits, recomputes the values of each group whose mask meets them,
     * then writes only those groups to the views. Each group uses the same mask to compute and to
     * write, for example 0x620 for requireSpecial in both places. A view is therefore never
     * written from a local that stayed at its null or false default.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the bits are read and zeroed under one lock, a change that arrives during the
        // pass sets fresh bits that stay pending for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses a single view model even if setVariable()
        // replaces it meanwhile.
        ChangePasswordViewModel viewModel = mViewModel;
        boolean canChangePassword = false;
        Drawable requireLengthDrawable = null;
        String viewModelPreviousPasswordValue = null;
        Drawable requireNumbersDrawable = null;
        String viewModelNewPasswordValue = null;
        Drawable requireSpecialDrawable = null;
        Drawable passwordsMatchDrawable = null;
        String viewModelRepeatedPasswordValue = null;
        Drawable requireLettersDrawable = null;
        // 0x7ff covers every bit from 0x1 to 0x400, so any pending change enters this block.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Worked case: after setVariable, dirtyFlags is 0x200, and 0x200 & 0x601 is non-zero.
            // This group runs, and so does every group below, because each mask includes both
            // 0x200 and 0x400.
            long requireLengthDirtyFlags = dirtyFlags & 0x601L;
            if (requireLengthDirtyFlags != 0) {
                // With no view model the LiveData is null, and registering null in slot 0 detaches
                // from any earlier LiveData. safeUnbox then turns the missing value into false, so
                // the unchecked icon is shown.
                LiveData<Boolean> viewModelRequireLength = viewModel != null ? viewModel.getRequireLength() : null;
                updateLiveDataRegistration(0, viewModelRequireLength);
                boolean requireLengthMet = ViewDataBinding.safeUnbox(viewModelRequireLength != null ? viewModelRequireLength.getValue() : null);
                if (requireLengthDirtyFlags != 0) {
                    dirtyFlags |= requireLengthMet ? 0x100000L : 0x80000L;
                }
                Context context = requireLengthText.getContext();
                requireLengthDrawable = requireLengthMet ? AppCompatResources.getDrawable(context, R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(context, R.drawable.ic_password_condition_unchecked);
            }

            if ((dirtyFlags & 0x602L) != 0) {
                // canChangePassword stays false unless the LiveData holds true, so with no view
                // model or a null value the button ends up disabled by the 0x602 write below.
                LiveData<Boolean> viewModelCanChangePassword = viewModel != null ? viewModel.getCanChangePassword() : null;
                updateLiveDataRegistration(1, viewModelCanChangePassword);
                canChangePassword = ViewDataBinding.safeUnbox(viewModelCanChangePassword != null ? viewModelCanChangePassword.getValue() : null);
            }

            if ((dirtyFlags & 0x604L) != 0) {
                // A null LiveData or a null value leaves viewModelPreviousPasswordValue null, and
                // that null is still passed to setText under mask 0x604.
                LiveData<String> viewModelPreviousPassword = viewModel != null ? viewModel.getPreviousPassword() : null;
                updateLiveDataRegistration(2, viewModelPreviousPassword);
                if (viewModelPreviousPassword != null) {
                    viewModelPreviousPasswordValue = viewModelPreviousPassword.getValue();
                }
            }

            // Same shape as the length group: slot 3, bit 0x8, and the checked or unchecked icon
            // chosen from the unboxed value.
            long requireNumbersDirtyFlags = dirtyFlags & 0x608L;
            if (requireNumbersDirtyFlags != 0) {
                LiveData<Boolean> viewModelRequireNumbers = viewModel != null ? viewModel.getRequireNumbers() : null;
                updateLiveDataRegistration(3, viewModelRequireNumbers);
                boolean requireNumbersMet = ViewDataBinding.safeUnbox(viewModelRequireNumbers != null ? viewModelRequireNumbers.getValue() : null);
                if (requireNumbersDirtyFlags != 0) {
                    dirtyFlags |= requireNumbersMet ? 0x4000L : 0x2000L;
                }
                Context context = requireNumbersText.getContext();
                requireNumbersDrawable = requireNumbersMet ? AppCompatResources.getDrawable(context, R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(context, R.drawable.ic_password_condition_unchecked);
            }

            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> viewModelNewPassword = viewModel != null ? viewModel.getNewPassword() : null;
                updateLiveDataRegistration(4, viewModelNewPassword);
                if (viewModelNewPassword != null) {
                    viewModelNewPasswordValue = viewModelNewPassword.getValue();
                }
            }

            long requireSpecialDirtyFlags = dirtyFlags & 0x620L;
            if (requireSpecialDirtyFlags != 0) {
                LiveData<Boolean> viewModelRequireSpecial = viewModel != null ? viewModel.getRequireSpecial() : null;
                updateLiveDataRegistration(5, viewModelRequireSpecial);
                boolean requireSpecialMet = ViewDataBinding.safeUnbox(viewModelRequireSpecial != null ? viewModelRequireSpecial.getValue() : null);
                if (requireSpecialDirtyFlags != 0) {
                    dirtyFlags |= requireSpecialMet ? 0x40000L : 0x20000L;
                }
                requireSpecialDrawable = requireSpecialMet ? AppCompatResources.getDrawable(requireSpecialText.getContext(), R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(requireSpecialText.getContext(), R.drawable.ic_password_condition_unchecked);
            }

            // Slot 6 drives only the icon on passwordsMatchText; the button's enabled state comes
            // solely from canChangePassword in slot 1.
            long passwordsMatchDirtyFlags = dirtyFlags & 0x640L;
            if (passwordsMatchDirtyFlags != 0) {
                LiveData<Boolean> viewModelPasswordsMatch = viewModel != null ? viewModel.getPasswordsMatch() : null;
                updateLiveDataRegistration(6, viewModelPasswordsMatch);
                boolean passwordsMatch = ViewDataBinding.safeUnbox(viewModelPasswordsMatch != null ? viewModelPasswordsMatch.getValue() : null);
                if (passwordsMatchDirtyFlags != 0) {
                    dirtyFlags |= passwordsMatch ? 0x1000L : 0x800L;
                }
                passwordsMatchDrawable = passwordsMatch ? AppCompatResources.getDrawable(passwordsMatchText.getContext(), R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(passwordsMatchText.getContext(), R.drawable.ic_password_condition_unchecked);
            }

            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> viewModelRepeatedPassword = viewModel != null ? viewModel.getRepeatedPassword() : null;
                updateLiveDataRegistration(7, viewModelRepeatedPassword);
                if (viewModelRepeatedPassword != null) {
                    viewModelRepeatedPasswordValue = viewModelRepeatedPassword.getValue();
                }
            }

            long requireLettersDirtyFlags = dirtyFlags & 0x700L;
            if (requireLettersDirtyFlags != 0) {
                LiveData<Boolean> viewModelRequireLetters = viewModel != null ? viewModel.getRequireLetters() : null;
                updateLiveDataRegistration(8, viewModelRequireLetters);
                boolean requireLettersMet = ViewDataBinding.safeUnbox(viewModelRequireLetters != null ? viewModelRequireLetters.getValue() : null);
                if (requireLettersDirtyFlags != 0) {
                    dirtyFlags |= requireLettersMet ? 0x10000L : 0x8000L;
                }
                requireLettersDrawable = requireLettersMet ? AppCompatResources.getDrawable(requireLettersText.getContext(), R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(requireLettersText.getContext(), R.drawable.ic_password_condition_unchecked);
            }
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.requireSpecialText, requireSpecialDrawable);
        }
        // Only the constructor sets 0x400, and executeBindings() clears it, so the click listener and the three
        // text listeners are attached on the first pass only.
        if ((dirtyFlags & 0x400L) != 0) {
            // This block runs before the text writes below, so on the first pass the three
            // watchers are in place by the time the fields receive their initial values.
            CustomViewsBinding.bindSingleClickListener(this.changePasswordButton, changePasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordPasswordEditText, null, null, null, this.newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.changePasswordRepeatPassInput, null, null, null, this.repeatedPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.previousPasswordEditText, null, null, null, this.previousPasswordListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Uses the value computed in the 0x602 group; when that group did not run, this write
            // is skipped as well.
            this.changePasswordButton.setEnabled(canChangePassword);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.requireLengthText, requireLengthDrawable);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.requireNumbersText, requireNumbersDrawable);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.previousPasswordEditText, viewModelPreviousPasswordValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.newPasswordPasswordEditText, viewModelNewPasswordValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.passwordsMatchText, passwordsMatchDrawable);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.changePasswordRepeatPassInput, viewModelRepeatedPasswordValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.requireLettersText, requireLettersDrawable);
        }
    }

    /**
     * Reached through changePasswordCallback; sourceId and the clicked view are not read, and a
     * click while no view model is set does nothing.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        eu.cyrotix.ui.password.change.ChangePasswordViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onChangePassword();
        }
    }

    /**
     * Any variable id other than 1 returns false. Setting 0x200 brings every group in executeBindings() back
     * into play, because each mask includes it.
     */
    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            this.mViewModel = (eu.cyrotix.ui.password.change.ChangePasswordViewModel) viewModel;
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            // Informs observers of this binding that variable 1 changed; the refresh of its own
            // views comes from the bit set above and requestRebind.
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns 0x400 instead of OR-ing it, which drops any other pending bits. Nothing is lost,
     * because every group mask includes 0x400, and the pass also reattaches the click listener and
     * the three text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
}
