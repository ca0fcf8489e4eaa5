/*
 * Two-way binds the email confirmation layout: the code button shows a resource string followed by
 * the view model's email, and the pin view both shows and writes back the view model's errorData
 * string. The two LiveData values are observed as local fields 0 and 1, and onFieldChange turns
 * their changes into bits 0x1 and 0x2; setVariable sets 0x4 and invalidation sets 0x8.
 * executeBindings uses masks so that each view is touched only when one of its inputs changed, and
 * it attaches the text watcher only on invalidate-all.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import eu.cyrotix.base.ui.shared.PinView;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.deletion.email_confirm.DeleteAccountEmailConfirmationViewModel;

public class FragmentDeletionEmailConfirmationBindingImpl extends FragmentDeletionEmailConfirmationBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only the title is found by id; slots 0 to 2 hold the root, the code button and the pin
        // view, found by their layout tags.
        viewIds.put(R.id.deleteAccountEmailCodeTitle, 3);
    }
    // Writes the text entered in the pin view back to viewModel.errorData
    public InverseBindingListener pinTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of the pin view and looks up mViewModel at that moment;
            // with no view model or no LiveData the text is dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentDeletionEmailConfirmationBindingImpl.this.pinCode);
            DeleteAccountEmailConfirmationViewModel viewModel = FragmentDeletionEmailConfirmationBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelErrorData = viewModel.getErrorData();
                if (viewModelErrorData != null) {
                    viewModelErrorData.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentDeletionEmailConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private FragmentDeletionEmailConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: 0 for errorData and 1 for the email LiveData.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (PinView) bindings[2]
            );
        this.deleteAccountCodeBtn.setTag(null);
        this.pinCode.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x8 alone replaces the all-ones initializer value and stands for
                // invalidate-all, which also attaches the text watcher.
                mDirtyFlags = 0x8L;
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
        // Only id 1 is stored; bit 0x4 lies in both 0xd and 0xe, so a new view model reloads both
        // LiveData values.
        if (1 == variableId) {
            this.mViewModel = (DeleteAccountEmailConfirmationViewModel) variable;
            synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is errorData; fieldId 0 is a value change, flagged as 0x1, and
                // true tells the base class to schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Local field 1 is the email LiveData, flagged as 0x2.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during the view update wait for the
            // next pass.
            mDirtyFlags = 0;
        }
        DeleteAccountEmailConfirmationViewModel viewModel = mViewModel;
        String viewModelErrorDataValue = null;
        String deleteAccountCodeBtnText = null;
        // 0xf is the union of all four bits; the inner masks split the work between the pin text
        // and the button text.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: errorData changed, new view model or invalidate-all. An
            // email-only change (0x2) gives 0x2 & 0xd = 0, so the pin text is not rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<String> viewModelErrorData = null;
                if (viewModel != null) {
                    viewModelErrorData = viewModel.getErrorData();
                }
                // Moves the observer for local field 0 to the current errorData; a null view model
                // passes null and drops it.
                updateLiveDataRegistration(0, viewModelErrorData);

                if (viewModelErrorData != null) {
                    viewModelErrorDataValue = viewModelErrorData.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the email counterpart; e.g. errorData alone (0x1) gives 0x1
            // & 0xe = 0 and leaves the button text alone.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmailData();
                }
                updateLiveDataRegistration(1, viewModelEmail);

                String viewModelEmailValue = null;
                if (viewModelEmail != null) {
                    viewModelEmailValue = viewModelEmail.getValue();
                }

                // Java string concatenation turns a null email into the text null, so until an
                // email arrives the button reads the resource text, a space and null.
                deleteAccountCodeBtnText = deleteAccountCodeBtn.getResources().getString(R.string.delete_account_email_code_check) + " " + viewModelEmailValue;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.deleteAccountCodeBtn, deleteAccountCodeBtnText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Writing errorData into the pin view also fires its text watcher;
            // TextViewBindingAdapter.setText leaves the view unchanged when the text already
            // matches.
            TextViewBindingAdapter.setText(this.pinCode, viewModelErrorDataValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on invalidate-all, since the listener reads mViewModel at call time
            // and need not be replaced when the view model changes.
            TextViewBindingAdapter.setTextWatcher(this.pinCode, null, null, null, pinTextListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getErrorData()
        flag 1 (0x2L): viewModel.getEmail()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls in both 0xd and 0xe, so both texts and the watcher are redone.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
