/*
 * Two-way binds the reason description input to the view model's reasonDescription LiveData.
 * executeBindings observes that LiveData as local field 0 and writes its value into the input,
 * while reasonTextListener copies each edit back into the same LiveData. onFieldChange flags
 * LiveData changes as 0x1 and setVariable flags a new view model as 0x2; the constructor and
 * invalidateAll flag 0x4, which also attaches the watcher.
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
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.deletion.reason.description.DeleteReasonDescriptionViewModel;

public class FragmentDeletionReasonDescriptionBindingImpl extends FragmentDeletionReasonDescriptionBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ids fill slots 2 to 6; slot 1, the input, is found by its layout tag and slot 0 is the
        // root.
        viewIds.put(R.id.deleteAccountReasonTitle, 2);
        viewIds.put(R.id.deleteAccountReasonContent, 3);
        viewIds.put(R.id.deleteAccountReasonDescriptionReason, 4);
        viewIds.put(R.id.deleteAccountReasonInputLayout, 5);
        viewIds.put(R.id.deleteAccountReasonDescriptionContinueBtn, 6);
    }
    // Writes the entered text back to viewModel.reasonDescription
    public InverseBindingListener reasonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Looks up mViewModel at each change, so the watcher follows a replaced view model;
            // text is dropped if the view model or its LiveData is null.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentDeletionReasonDescriptionBindingImpl.this.deleteAccountReasonDescriptionInput);
            DeleteReasonDescriptionViewModel viewModel = FragmentDeletionReasonDescriptionBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelReasonDescription = viewModel.getReasonDescription();
                if (viewModelReasonDescription != null) {
                    viewModelReasonDescription.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentDeletionReasonDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private FragmentDeletionReasonDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, index 0, for reasonDescription.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (Button) bindings[6]
            , (TextInputEditText) bindings[1]
            , (TextView) bindings[4]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[2]
            );
        this.deleteAccountReasonDescriptionInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones initializer value with the invalidate-all bit alone.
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
        // Only id 1 is accepted; bit 0x2 makes the next pass read the LiveData of the new view
        // model.
        if (1 == variableId) {
            this.mViewModel = (DeleteReasonDescriptionViewModel) variable;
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
                // fieldId 0 is a value change of the LiveData; returning true makes the base class
                // schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock, so edits flagged during the view update survive
            // into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteReasonDescriptionViewModel viewModel = mViewModel;
        String viewModelReasonDescriptionValue = null;
        // 0x7 spans all three bits, so any change rereads the LiveData; e.g. an edit sets 0x1, and
        // 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                MutableLiveData<String> viewModelReasonDescription = null;
                if (viewModel != null) {
                    viewModelReasonDescription = viewModel.getReasonDescription();
                }
                // Moves the observer to the current view model's LiveData, or drops it when null.
                updateLiveDataRegistration(0, viewModelReasonDescription);

                if (viewModelReasonDescription != null) {
                    viewModelReasonDescriptionValue = viewModelReasonDescription.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A value that came from the watcher is written straight back here;
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            TextViewBindingAdapter.setText(this.deleteAccountReasonDescriptionInput, viewModelReasonDescriptionValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on invalidate-all; because the listener reads mViewModel at call time,
            // a new view model needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.deleteAccountReasonDescriptionInput, null, null, null, reasonTextListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getReasonDescription()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies in both masks of executeBindings, so the text is reloaded and the
            // watcher attached again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
