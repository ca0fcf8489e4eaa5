/*
 * Binds the sign-up confirmation layout to a SignUpConfirmViewModel in both directions. Changes to
 * the view model's verificationCode and isLoading LiveData arrive through onFieldChange, set a bit
 * in mDirtyFlags and are applied by executeBindings, which reads and clears the bits and touches
 * only the views whose inputs changed. Text typed into the pin view goes the other way, through
 * codeChangedListener into verificationCode. Until setVariable supplies the view model, every
 * LiveData read yields null and the bound views get default values.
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

import eu.cyrotix.base.ui.shared.PinView;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.confirmation.SignUpConfirmViewModel;

public class FragmentSignUpConfirmBindingImpl extends FragmentSignUpConfirmBinding  {

    /**
     * Maps layout ids of views that have no binding expressions to their slot in the array
     * mapBindings fills; slots 0 to 2 are found without this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.codeInputTitle, 3);
        sViewsWithIds.put(R.id.codeInputContent, 4);
        sViewsWithIds.put(R.id.signUpConfirmationCodeNotDeliveredText, 5);
        sViewsWithIds.put(R.id.sendCodeButton, 6);
    }
    // Writes the text entered in the pin view back into the view model
    public InverseBindingListener codeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pinView);
            SignUpConfirmViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelVerificationCode = null;
            boolean viewModelVerificationCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelVerificationCode = viewModel.getVerificationCode();

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {
                    // setValue must run on the main thread; the change comes back through
                    // onFieldChange as bit 0x1, and the rebind then writes the same text to the
                    // pin view, which TextViewBindingAdapter.setText skips when nothing changed,
                    // so the round trip does not loop.
                    viewModelVerificationCode.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flags: 0x1 verificationCode, 0x2 isLoading, 0x4 viewModel, 0x8 initial binding
    public long mDirtyFlags = -1L;

    public FragmentSignUpConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the two bound views and the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentSignUpConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots are observed: 0 for verificationCode and 1 for isLoading, the same
        // ids that updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (Button) bindings[6]
            , (TextView) bindings[5]
            , (PinView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.headingText.setTag(null);
        this.pinView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with just the initial bit 0x8, which both masks in
        // executeBindings contain, so the first pass computes every view and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a change arriving while views are
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelIsLoadingD = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDViewVISIBLEViewGONE = 0;
        String viewModelVerificationCodeD = null;
        SignUpConfirmViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is verificationCode, viewModel and initial; 0xe is isLoading, viewModel and
            // initial. Each value is computed and written under the same mask, so a view only gets
            // a local's default when the view model or its LiveData is null.
            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<String> viewModelVerificationCode = (viewModel != null) ? viewModel.getVerificationCode() : null;

                updateLiveDataRegistration(0, viewModelVerificationCode);

                if (viewModelVerificationCode != null) {
                    viewModelVerificationCodeD = viewModelVerificationCode.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelIsLoading = (viewModel != null) ? viewModel.isLoading() : null;

                updateLiveDataRegistration(1, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    viewModelIsLoadingD = viewModelIsLoading.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // isLoading reaches goneIfFalse as false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDViewVISIBLEViewGONE = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelIsLoadingD));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.headingText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.pinView, viewModelVerificationCodeD);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, codeChangedListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so pending bits are discarded; 0x8 alone recomputes
                // everything anyway.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel$VerificationCode((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel$VerificationCode(MutableLiveData<String> ViewModelVerificationCode, int fieldId) {
        // Only fieldId 0 marks the code dirty; any other id returns false and leaves the flags
        // alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the view model, is handled; other ids return false and change
        // nothing.
        if (1 == variableId) {
            this.mViewModel = (SignUpConfirmViewModel) variable;
            synchronized(this) {
                // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads and re-registers
                // both LiveData on the next pass.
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
}
