/*
 * Binds the reset-password layout to ResetPasswordViewModel through a dirty-bit word. Bits 0x1 to
 * 0x80 stand for eight observed LiveData values and are set by onFieldChange(); 0x100 is set when
 * setVariable() swaps the viewModel; 0x200 is set by the constructor and invalidateAll() for a
 * full rebind. executeBindings() takes and clears the bits under the lock, re-reads only the
 * LiveData groups whose masks they hit, then pushes check icons, the submit button's enabled state
 * and field texts into the views. Typed text flows back through two InverseBindingListeners, and
 * submit clicks reach onResetClick() via onClicked().
 */
package eu.cyrotix.ui.databinding;

import android.content.Context;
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
import eu.cyrotix.ui.password.reset.ResetPasswordViewModel;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements OnClickListener.Listener {

    /**
     * Gives the four views without binding expressions fixed slots 9 to 12 in the array that
     * mapBindings() fills. The constructor casts those slots to the title text, content text,
     * password layout and repeated-password layout.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.passwordResetTitle, 9);
        viewIdIndexes.put(R.id.passwordResetContent, 10);
        viewIdIndexes.put(R.id.passwordResetLayout, 11);
        viewIdIndexes.put(R.id.passwordResetRepeatedLayout, 12);
    }
    /**
     * Created in the constructor with source id 1, so its clicks reach onClicked() with sourceId
     * 1. It is attached to submitButton only during a pass that carries the 0x200 bit.
     */
    public final View.OnClickListener buttonClickListener;
    // Writes the password field's text back to viewModel.password
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            ResetPasswordViewModel viewModel = FragmentResetPasswordBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelPassword = null;
            boolean viewModelPasswordJavaLangObjectNull = false;

            // If the viewModel or its password LiveData is null, the typed text is not stored
            // anywhere and only the field shows it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // The new value reaches the LiveData's observers, including the slot 2
                    // registration made in executeBindings() on the same getter's result.
                    // onFieldChange() then marks 0x4, and the next pass sets passwordInput's text
                    // from it. LiveData requires setValue() on the main thread.
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the repeated password field's text back to viewModel.passwordConfirmation
    public InverseBindingListener repeatedPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(repeatedPasswordInput);
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelPasswordConfirmation = null;
            ResetPasswordViewModel viewModel = FragmentResetPasswordBindingImpl.this.viewModel;
            boolean viewModelPasswordConfirmationJavaLangObjectNull = false;

            // Uses the same null guards as the password listener: with no viewModel or no
            // passwordConfirmation LiveData, the edit is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPasswordConfirmation = viewModel.getPasswordConfirmation();

                viewModelPasswordConfirmationJavaLangObjectNull = (viewModelPasswordConfirmation) != (null);
                if (viewModelPasswordConfirmationJavaLangObjectNull) {
                    // Feeds the LiveData observed at slot 4, so the change comes back as bit 0x10.
                    // Of all the masks, only the 0x310 checks contain that bit, so only
                    // repeatedPasswordInput's text is refreshed.
                    viewModelPasswordConfirmation.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor narrows it to 0x200, and any nonzero value makes
     * hasPendingBindings() report pending work.
     */
    public long mDirtyFlags = -1L;

    public FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 13 slots: the root LinearLayout at 0, the eight views with bindings at 1 to 8,
        // and the four viewIdIndexes views at 9 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdIndexes));
    }
    private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed LiveData fields, matching registration slots 0 to 7 in executeBindings().
        // Slots follow layout position, not parameter order: submitButton is slot 8 and
        // passwordInput is slot 1.
        super(bindingComponent, root, 8
            , (Button) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextInputEditText) bindings[1]
            , (TextView) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[12]
            , (TextView) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tag on each view that has bindings, as was done for the root layout, once
        // mapBindings() has collected them.
        this.submitButton.setTag(null);
        this.condition1Text.setTag(null);
        this.condition2Text.setTag(null);
        this.condition3Text.setTag(null);
        this.condition4Text.setTag(null);
        this.condition5Text.setTag(null);
        this.passwordInput.setTag(null);
        this.repeatedPasswordInput.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // retrieved from its root view.
        root.setTag(R.id.dataBinding, this);
        buttonClickListener = new OnClickListener(this, 1);
        // 0x200 requests binding of everything, including the one-time listeners
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        // Schedules the first binding pass instead of running executeBindings() inside the
        // constructor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The bits are copied and reset in one synchronized block. A change arriving during this
        // pass therefore sets fresh bits in mDirtyFlags for the next pass instead of being wiped
        // unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel viewModel = this.viewModel;
        boolean viewModelPasswordsMatchGetValue1 = false;
        Drawable viewModelHasMinimumLengthDrawable = null;
        String viewModelPasswordGetValue = null;
        Drawable viewModelHasUpperCaseDrawable = null;
        String viewModelPasswordConfirmationGetValue = null;
        Drawable viewModelHasLowerCaseDrawable = null;
        Drawable viewModelHasSpecialCharacterDrawable = null;
        Drawable viewModelHasDigitDrawable = null;

        // 0x3ff covers every bit from 0x1 to 0x200, so this block runs for any pending change;
        // each inner group then tests its own mask.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each group mask is its slot bit plus 0x100 and 0x200. A new viewModel or a full
            // rebind therefore re-reads all eight groups, while a single LiveData change re-reads
            // only its own. For example, a hasMinimumLength change sets 0x1, which hits 0x301 and
            // no other group mask.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Boolean> viewModelHasMinimumLength = null;
                if (viewModel != null) {
                    viewModelHasMinimumLength = viewModel.getHasMinimumLength();
                }
                // Registration slot 0 ties this LiveData to bit 0x1 in onFieldChange().
                updateLiveDataRegistration(0, viewModelHasMinimumLength);

                Boolean viewModelHasMinimumLengthGetValue = null;
                if (viewModelHasMinimumLength != null) {
                    viewModelHasMinimumLengthGetValue = viewModelHasMinimumLength.getValue();
                }
                // safeUnbox() turns a null Boolean into false, so a missing viewModel, a missing
                // LiveData or an unset value all show the unchecked icon.
                boolean viewModelHasMinimumLengthGetValue1 = ViewDataBinding.safeUnbox(viewModelHasMinimumLengthGetValue);
                if ((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= viewModelHasMinimumLengthGetValue1 ? 0x8000L : 0x4000L;
                }
                // The icon is resolved against the context of condition1Text, the view that will
                // draw it.
                Context context = this.condition1Text.getContext();
                viewModelHasMinimumLengthDrawable = viewModelHasMinimumLengthGetValue1
                        ? AppCompatResources.getDrawable(context, R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(context, R.drawable.ic_password_condition_unchecked);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Boolean> viewModelPasswordsMatch = null;
                if (viewModel != null) {
                    viewModelPasswordsMatch = viewModel.getPasswordsMatch();
                }
                // Slot 1 ties passwordsMatch to bit 0x2. Its value only drives the submit button's
                // enabled state, so no drawable is built for it.
                updateLiveDataRegistration(1, viewModelPasswordsMatch);

                Boolean viewModelPasswordsMatchGetValue = null;
                if (viewModelPasswordsMatch != null) {
                    viewModelPasswordsMatchGetValue = viewModelPasswordsMatch.getValue();
                }
                // A null value unboxes to false, which keeps the submit button disabled until
                // passwordsMatch holds true.
                viewModelPasswordsMatchGetValue1 = ViewDataBinding.safeUnbox(viewModelPasswordsMatchGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                // Slot 2 ties password to bit 0x4. If the viewModel or the LiveData is null, the
                // value stays null and null is still written into passwordInput below.
                updateLiveDataRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            // Upper case maps to condition3Text, while lower case (slot 5) maps to condition2Text,
            // so slot order differs from the order of the condition views.
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Boolean> viewModelHasUpperCase = null;
                if (viewModel != null) {
                    viewModelHasUpperCase = viewModel.getHasUpperCase();
                }
                updateLiveDataRegistration(3, viewModelHasUpperCase);

                Boolean viewModelHasUpperCaseGetValue = null;
                if (viewModelHasUpperCase != null) {
                    viewModelHasUpperCaseGetValue = viewModelHasUpperCase.getValue();
                }
                boolean viewModelHasUpperCaseGetValue1 = ViewDataBinding.safeUnbox(viewModelHasUpperCaseGetValue);
                if ((dirtyFlags & 0x308L) != 0) {
                    dirtyFlags |= viewModelHasUpperCaseGetValue1 ? 0x80000L : 0x40000L;
                }
                viewModelHasUpperCaseDrawable = viewModelHasUpperCaseGetValue1
                        ? AppCompatResources.getDrawable(this.condition3Text.getContext(), R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(this.condition3Text.getContext(), R.drawable.ic_password_condition_unchecked);
            }
            // Slot 4 ties passwordConfirmation to bit 0x10; as with password, a null source leaves
            // the value null.
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<String> viewModelPasswordConfirmation = null;
                if (viewModel != null) {
                    viewModelPasswordConfirmation = viewModel.getPasswordConfirmation();
                }
                updateLiveDataRegistration(4, viewModelPasswordConfirmation);

                if (viewModelPasswordConfirmation != null) {
                    viewModelPasswordConfirmationGetValue = viewModelPasswordConfirmation.getValue();
                }
            }
            // Slot 5 ties hasLowerCase to bit 0x20 and its icon to condition2Text.
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Boolean> viewModelHasLowerCase = null;
                if (viewModel != null) {
                    viewModelHasLowerCase = viewModel.getHasLowerCase();
                }
                updateLiveDataRegistration(5, viewModelHasLowerCase);

                Boolean viewModelHasLowerCaseGetValue = null;
                if (viewModelHasLowerCase != null) {
                    viewModelHasLowerCaseGetValue = viewModelHasLowerCase.getValue();
                }
                boolean viewModelHasLowerCaseGetValue1 = ViewDataBinding.safeUnbox(viewModelHasLowerCaseGetValue);
                if ((dirtyFlags & 0x320L) != 0) {
                    dirtyFlags |= viewModelHasLowerCaseGetValue1 ? 0x20000L : 0x10000L;
                }
                viewModelHasLowerCaseDrawable = viewModelHasLowerCaseGetValue1
                        ? AppCompatResources.getDrawable(this.condition2Text.getContext(), R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(this.condition2Text.getContext(), R.drawable.ic_password_condition_unchecked);
            }
            // Slot 6 ties hasSpecialCharacter to bit 0x40 and its icon to condition4Text.
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Boolean> viewModelHasSpecialCharacter = null;
                if (viewModel != null) {
                    viewModelHasSpecialCharacter = viewModel.getHasSpecialCharacter();
                }
                updateLiveDataRegistration(6, viewModelHasSpecialCharacter);

                Boolean viewModelHasSpecialCharacterGetValue = null;
                if (viewModelHasSpecialCharacter != null) {
                    viewModelHasSpecialCharacterGetValue = viewModelHasSpecialCharacter.getValue();
                }
                boolean viewModelHasSpecialCharacterGetValue1 = ViewDataBinding.safeUnbox(viewModelHasSpecialCharacterGetValue);
                if ((dirtyFlags & 0x340L) != 0) {
                    dirtyFlags |= viewModelHasSpecialCharacterGetValue1 ? 0x2000L : 0x1000L;
                }
                viewModelHasSpecialCharacterDrawable = viewModelHasSpecialCharacterGetValue1
                        ? AppCompatResources.getDrawable(this.condition4Text.getContext(), R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(this.condition4Text.getContext(), R.drawable.ic_password_condition_unchecked);
            }
            // Slot 7 ties hasDigit to bit 0x80, the highest slot bit, and its icon to
            // condition5Text.
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<Boolean> viewModelHasDigit = null;
                if (viewModel != null) {
                    viewModelHasDigit = viewModel.getHasDigit();
                }
                updateLiveDataRegistration(7, viewModelHasDigit);

                Boolean viewModelHasDigitGetValue = null;
                if (viewModelHasDigit != null) {
                    viewModelHasDigitGetValue = viewModelHasDigit.getValue();
                }
                boolean viewModelHasDigitGetValue1 = ViewDataBinding.safeUnbox(viewModelHasDigitGetValue);
                if ((dirtyFlags & 0x380L) != 0) {
                    dirtyFlags |= viewModelHasDigitGetValue1 ? 0x800L : 0x400L;
                }
                viewModelHasDigitDrawable = viewModelHasDigitGetValue1
                        ? AppCompatResources.getDrawable(this.condition5Text.getContext(), R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(this.condition5Text.getContext(), R.drawable.ic_password_condition_unchecked);
            }
        }
        // Listeners are attached only when 0x200 is set, which happens in the constructor and
        // invalidateAll(). setVariable() sets only 0x100, so a new viewModel keeps the existing
        // listeners, which read this.viewModel at the moment they fire.
        if ((dirtyFlags & 0x200L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.submitButton, buttonClickListener);
            // Only the after-change argument is given, so each text change runs the inverse
            // listener, which copies the text into the viewModel.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.repeatedPasswordInput, null, null, null, repeatedPasswordInputandroidTextAttrChanged);
        }
        // Uses the value computed in the 0x302 group above. Repeating that mask means the button
        // is touched only when that group actually ran.
        if ((dirtyFlags & 0x302L) != 0) {
            this.submitButton.setEnabled(viewModelPasswordsMatchGetValue1);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Each condition view's start drawable is replaced only when its own group ran, so
            // unchanged conditions keep their current icon.
            TextViewBindingAdapter.setDrawableStart(this.condition1Text, viewModelHasMinimumLengthDrawable);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.condition2Text, viewModelHasLowerCaseDrawable);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.condition3Text, viewModelHasUpperCaseDrawable);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.condition4Text, viewModelHasSpecialCharacterDrawable);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.condition5Text, viewModelHasDigitDrawable);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Runs only for 0x4, 0x100 or 0x200, so edits to other fields never rewrite the
            // password text.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.repeatedPasswordInput, viewModelPasswordConfirmationGetValue);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        ResetPasswordViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onResetClick();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including the initial 0x200 or a bit that
        // onFieldChange() set before the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks the dirty bit of the observed LiveData that changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings(), from 0 to 7, and it sets bit 1 <<
        // slot. For example, slot 4 (passwordConfirmation) sets 0x10. Only fieldId 0 counts; any
        // other fieldId or slot returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
        }
        // Slots outside 0 to 7 fall through to false without touching the flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is stored as viewModel. Any other id leaves the
        // binding untouched and returns false, so the caller can tell the variable was not used.
        if (1 == variableId) {
            // A value that is not a ResetPasswordViewModel throws ClassCastException here, before
            // any flag changes.
            this.viewModel = (ResetPasswordViewModel) variable;
            synchronized(this) {
                // 0x100 makes every LiveData group in executeBindings() re-read from, and re-register on, the
                // new viewModel.
                mDirtyFlags |= 0x100L;
            }
            // Notifies callbacks registered on this binding that property 1 changed, then
            // schedules a pass to apply the 0x100 bit.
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
            // Assignment rather than OR drops other pending bits. Nothing is lost, because 0x200
            // is in every mask and rebinds the listeners and all eight groups.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
