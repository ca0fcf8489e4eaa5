/*
 * Keeps the email confirmation layout in step with a RegisterEmailConfirmationViewModel. The view
 * model's code LiveData fills the pin view, and its isLoadingData LiveData sets the visibility of
 * descriptionText. A text watcher on the pin view writes typed text back to the code LiveData.
 * setVariable, invalidateAll and onFieldChange record changes as bits in mDirtyFlags and lead to
 * requestRebind. executeBindings then takes and clears those bits and updates only the views they
 * cover: 0x1 and 0x2 mark the two LiveData slots, 0x4 a new view model, and 0x8 a full rebind that
 * also installs the watcher.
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
import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationViewModel;

@SuppressWarnings("unchecked")
public class FragmentRegisterEmailConfirmationBindingImpl extends FragmentRegisterEmailConfirmationBinding  {

    /**
     * Views located by id fill slots 3 to 6 of the array from mapBindings; the root LinearLayout
     * sits at slot 0 and the pin view at slot 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmEmailCodeTitle, 3);
        sViewsWithIds.put(R.id.confirmEmailCodeInfo, 4);
        sViewsWithIds.put(R.id.signUpConfirmationCodeNotDeliveredText, 5);
        sViewsWithIds.put(R.id.sendCodeButton, 6);
    }

    // Writes the text typed into the pin view back to the view model
    public InverseBindingListener codeChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String code = TextViewBindingAdapter.getTextString(pinView);
            RegisterEmailConfirmationViewModel viewModel = FragmentRegisterEmailConfirmationBindingImpl.this.mViewModel;
            // True only when a view model is bound; with none, or with a null code LiveData, the
            // typed text is dropped.
            boolean viewModelJavaLangObjectNull = false;
            if ((viewModel) != (null)) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelCodeInputData = viewModel.getCode();
                if ((viewModelCodeInputData) != (null)) {
                    // This change comes back through onFieldChange slot 0 as bit 0x1 and schedules
                    // a pass that sets the value on the pin view again.
                    viewModelCodeInputData.setValue(code);
                }
            }
        }
    };
    /**
     * Reads and writes inside methods are under synchronized(this); the constructor replaces this
     * starting value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentRegisterEmailConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentRegisterEmailConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed LiveData slots: 0 for the code and 1 for the loading flag,
        // matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (PinView) bindings[1]
            , (Button) bindings[6]
            , (TextView) bindings[5]
            );
        this.descriptionText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.pinView.setTag(null);
        // Lets code holding only the root view reach this binding through the R.id.dataBinding
        // tag.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x8 alone is enough for a complete first pass, because both the 0xd and 0xe
            // masks in executeBindings include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData viewModelErrorInput = null;
        LiveData<Boolean> viewModelIsProgress = null;
        String viewModelCodeInputGetValue = null;
        int viewModelIsProgressViewModelGoneIfFalses = 0;
        RegisterEmailConfirmationViewModel viewModel = this.mViewModel;

        if (((dirtyFlags & 0xfL) != 0)) {

                // Mask 0xd is 0x1|0x4|0x8, so this block runs when the code changed, a new view
                // model arrived or a full rebind was asked for.
                if (((dirtyFlags & 0xdL) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.codeInput
                            viewModelErrorInput = viewModel.getCode();
                        }
                        // Ties this LiveData to onFieldChange slot 0; passing null when no view
                        // model is bound drops the earlier registration.
                        updateLiveDataRegistration(0, viewModelErrorInput);


                        if (viewModelErrorInput != null) {
                            // read viewModel.codeInput.getValue()
                            viewModelCodeInputGetValue = (String) viewModelErrorInput.getValue();
                        }
                }
                // Mask 0xe is 0x2|0x4|0x8. Example: setVariable sets 0x4, which both masks
                // contain, so both LiveData are re-read and re-registered for the new view model.
                if (((dirtyFlags & 0xeL) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.isProgress
                            viewModelIsProgress = viewModel.isLoadingData();
                        }
                        // Slot 1 holds the loading flag; below, safeUnbox turns a missing LiveData
                        // or null value into false before goneIfFalse maps it to a visibility.
                        updateLiveDataRegistration(1, viewModelIsProgress);

                        // read Converters.goneIfFalse(viewModel.isProgress.getValue())
                        viewModelIsProgressViewModelGoneIfFalses = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelIsProgress != null ? viewModelIsProgress.getValue() : null));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.descriptionText.setVisibility(viewModelIsProgressViewModelGoneIfFalses);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.pinView, viewModelCodeInputGetValue);
        }
        // Within this class, bit 0x8 is set only by the constructor and invalidateAll, so
        // switching view models keeps the same watcher, which reads mViewModel at each change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, this.codeChangeListener);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return viewModelErrorInput((MutableLiveData) object, fieldId);
            case 1 :
                return viewModelIsProgress((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty; returning true makes the base class schedule a rebind.
     */
    private boolean viewModelErrorInput(MutableLiveData ViewModelErrorInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean viewModelIsProgress(LiveData ViewModelIsProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id changes nothing and returns false.
        if (1 == variableId) {
            this.mViewModel = (RegisterEmailConfirmationViewModel) variable;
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
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops any pending bits, which is harmless because 0x8 alone refreshes
            // every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
