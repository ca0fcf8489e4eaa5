/*
 * Binds an email registration layout to RegisterEmailViewModel in both directions. The email
 * LiveData fills the email input, and edits flow back through emailInputandroidTextAttrChanged.
 * The emailValid LiveData enables the submit button, and a submit click calls onSubmitClicked.
 * Observers in slots 0 and 1 set bits through onFieldChange, and setVariable sets its own.
 * executeBindings snapshots and clears the mask under the lock before touching only the views
 * those bits select.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.base.ui.shared.BirdmanHintView;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.registration.email.RegisterEmailViewModel;

/**
 * Flag bits: 0x1 marks a change in emailValid, 0x2 a change in email, 0x4 a new viewModel, and
 * 0x8 the first full bind.
 */
public class FragmentRegisterEmailBindingImpl extends FragmentRegisterEmailBinding implements OnClickListener.Listener {

    /**
     * Slots 3 to 6 hold views with no binding expression; slot 1 is the email input and slot 2 the
     * submit button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registerEmailTitle, 3);
        sViewsWithIds.put(R.id.registerEmailContent, 4);
        sViewsWithIds.put(R.id.registerEmailInputLayout, 5);
        sViewsWithIds.put(R.id.registerEmailHint, 6);
    }
    // Writes the edited text back into viewModel.email
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change; with no view model or no email LiveData, the edit is
            // dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            RegisterEmailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    // setValue fires the email observer, which sets 0x2, and the following pass
                    // hands the same text back to setText.
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts as all ones until the constructor sets 0x8.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback0;

    public FragmentRegisterEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root, the email input, the submit button and the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentRegisterEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes emailValid and slot 1 email.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (TextView) bindings[4]
            , (BirdmanHintView) bindings[6]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback0 = new OnClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        RegisterEmailViewModel viewModel = mViewModel;
        // With no view model the click does nothing.
        if (viewModel != null) {
            viewModel.onSubmitClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        RegisterEmailViewModel viewModel = mViewModel;
        // Defaults are overwritten before use, since each view receives its value only under the
        // mask that computes it.
        boolean submitEnabled = false;
        // viewModel.email.getValue()
        String viewModelEmailD = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. The button state is recomputed on an emailValid change, on a new
            // viewModel or on the first bind.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelEmailValid = null;
                if (viewModel != null) {
                    viewModelEmailValid = viewModel.getEmailValid();
                }
                // Slot 0 routes to onChangeViewModelLoadingData, which sets 0x1; passing null
                // drops any earlier observer there.
                updateLiveDataRegistration(0, viewModelEmailValid);
                // safeUnbox maps null to false. Example: a view model whose emailValid holds no
                // value yet leaves the button disabled.
                submitEnabled = ViewDataBinding.safeUnbox(viewModelEmailValid != null ? viewModelEmailValid.getValue() : null);
            }
            // 0xe is 0x2|0x4|0x8. The email text is recomputed on its own change, on a new
            // viewModel or on the first bind, but not on an emailValid change alone.
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(1, viewModelEmail);
                if (viewModelEmail != null) {
                    // Null until a value is set; the input then receives null text.
                    viewModelEmailD = viewModelEmail.getValue();
                }
            }
        }
        // The watcher is attached before setText below, so text placed from the view model on the
        // first pass also reaches the watcher when it differs from what the input shows.
        if ((dirtyFlags & 0x8L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.submitButton, mCallback0);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailD);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateLiveDataRegistration; any other slot returns
        // false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelLoadingData((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingData(LiveData<Boolean> viewModelEmailValid, int fieldId) {
        {
            // Only fieldId 0 marks emailValid dirty; true makes the base class schedule a rebind.
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                 mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    private boolean onChangeViewModelEmail(MutableLiveData<String> viewModelEmail, int fieldId) {
        {
            // The same rule applies to the email LiveData, which sets 0x2.
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                 mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mViewModel = (RegisterEmailViewModel) variable;
            synchronized(this) {
                // 0x4 lies in both 0xd and 0xe, so the next pass re-reads and re-registers both
                // LiveData of the new view model.
                mDirtyFlags |= 0x4L;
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
    public void invalidateAll() {
        synchronized(this) {
            // Resets the mask to 0x8, so the next pass redoes every binding and reattaches the
            // click listener and text watcher.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
