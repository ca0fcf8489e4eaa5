/*
 * Connects the phone registration screen to a RegisterPhoneViewModel. It keeps the phone field and
 * the view model's value LiveData in step both ways, and it enables the continue button from the
 * LiveData returned by getPhoneValid. Changes set bits in mDirtyFlags: setVariable and
 * invalidateAll set them directly and call requestRebind, and the two LiveData observers set them
 * through onFieldChange. executeBindings later takes and clears the mask and updates only the
 * views whose bits are set. Typing flows back through phoneInputListener, and a click on the
 * continue button ends in onClicked, which calls submitPhone.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class FragmentRegisterPhoneBindingImpl extends FragmentRegisterPhoneBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Slot numbers in the array that mapBindings fills for views with no binding expression. Slots
     * 0 to 2 hold the root layout, the phone field and the continue button, which are found
     * through their tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.registerPhoneTitle, 3);
        sViewsWithIds.put(R.id.registerPhoneContent, 4);
        sViewsWithIds.put(R.id.registerInput, 5);
        sViewsWithIds.put(R.id.registerPhoneInputLayout, 6);
        sViewsWithIds.put(R.id.registerEditTextCountrySpinner, 7);
        sViewsWithIds.put(R.id.registerEditTextCountry, 8);
        sViewsWithIds.put(R.id.registerPhoneHint, 9);
    }
    /**
     * Built with this binding as listener and source id 1. It is attached to the continue button
     * by bindSingleClickListener on a pass with bit 0x8 set.
     */
    public final android.view.View.OnClickListener mCallback1;
    // Writes the text typed into the phone field back to viewModel.value
    public androidx.databinding.InverseBindingListener phoneInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberInputField);
            // viewModel
            eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.value != null
            boolean viewModelValueJavaLangObjectNull = false;
            // viewModel.value
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue = null;



            // The typed text is dropped when no view model is set or when the view model returns
            // no value LiveData.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValue = viewModel.getValue();

                viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelValueJavaLangObjectNull) {




                    // When the observer on slot 0 reports the change, bit 0x1 is set and the next
                    // pass writes the text back through TextViewBindingAdapter.setText, which
                    // leaves the field alone when the text is the same.
                    viewModelValue.setValue(((java.lang.String) (text)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 is a change in the value LiveData, 0x2 a change in the LiveData from
     * getPhoneValid, 0x4 a replaced view model and 0x8 a full rebind. The constructor replaces the
     * -1 start with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentRegisterPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentRegisterPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the two LiveData observer slots that onFieldChange
        // handles. Each cast takes its view from the slot numbered in sViewsWithIds or by its tag,
        // so the indexes must stay in step with that table.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (eu.cyrotix.base.ui.shared.BirdmanHintView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.continueButton.setTag(null);
        this.phoneNumberInputField.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        synchronized(this) {
                // Only 0x8 is set, but every mask in executeBindings includes it, so the first
                // pass reads both LiveData, attaches the listeners and fills every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits for the next executeBindings() pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId must match the slot given to updateLiveDataRegistration in executeBindings(). Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the LiveData on slot 1, the one read through getPhoneValid, changes. The
     * next pass then refreshes only the continue button.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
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
        // Id 1 is the view model. Storing it sets 0x4, which makes both LiveData blocks re-read
        // and re-register, while the listeners are not attached again because 0x8 is not set. Any
        // other id changes nothing and returns false.
        if (1 == variableId) {
            this.mViewModel = (eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel) variable;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a bit set by a change during this
        // pass stays for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValueGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue = null;
        eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8, so the field text is refreshed when the value LiveData
                // changes, the view model changes or everything is invalidated, but not when only
                // 0x2 is set. Example: after setVariable the mask is 0x4, and 0x4 & 0xd is 0x4, so
                // value is read.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.value
                        viewModelValue = (viewModel != null) ? viewModel.getValue() : null;

                        // Re-registering slot 0 on each pass moves the observer onto the LiveData
                        // of the current view model, or drops it when that is null.
                        updateLiveDataRegistration(0, viewModelValue);


                        if (viewModelValue != null) {
                            // read the current value of viewModel.value
                            viewModelValueGet = viewModelValue.getValue();
                        }
                }
                // 0xe is 0x2, 0x4 and 0x8, the bits that can change the button's enabled state.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.loading
                        viewModelLoading = (viewModel != null) ? viewModel.getPhoneValid() : null;

                        updateLiveDataRegistration(1, viewModelLoading);


                        // read the current value of viewModel.loading
                        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                }
        }
        // Bit 0x8 comes only from the constructor and invalidateAll, so the click listener and
        // text watcher are attached on those passes and not on each LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {

            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.continueButton, mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberInputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The button is enabled while the typed number is valid. A null view model or null value
            // unboxes to false.
            this.continueButton.setEnabled(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberInputField, viewModelValueGet);
        }
    }

    @Override
    public final void onClicked(int sourceId, android.view.View view) {
        // viewModel
        eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId and view are not read, and a click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitPhone();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 alone is enough, because 0x8 is inside every mask and so the next pass
            // rebuilds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
