/*
 * Binds the coupon screen to CouponViewModel. The code input is two-way with the view model's
 * couponCode LiveData, the submit button is enabled unless that code is empty, and a click calls
 * applyCoupon. Typing flows from the text watcher into couponCode, which marks bit 0x1 through
 * onFieldChange. The next executeBindings rereads the code and updates the button and the input
 * together in the one group guarded by 0x7.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.promotion.coupon.CouponViewModel;

public class FragmentCouponBindingImpl extends FragmentCouponBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Slots 3 to 5 take the title, info text and input layout, none of which receives bound
     * values.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.couponTitle, 3);
        sViewsWithIds.put(R.id.couponInfo, 4);
        sViewsWithIds.put(R.id.couponInputLayout, 5);
    }
    public final android.view.View.OnClickListener submitCallback;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener couponTextInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the input's text into couponCode on each text change once attached; with a null
        // view model or LiveData the text is not kept.
        @Override
        public void onChange() {
            // Inverse of viewModel.couponCode.getValue()
            //         is viewModel.couponCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(couponTextInput);
            // localize variables for thread safety
            // viewModel.couponCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            eu.cyrotix.ui.promotion.coupon.CouponViewModel viewModel = mViewModel;
            // viewModel.couponCode != null
            boolean viewModelCouponCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCouponCode = viewModel.getCouponCode();

                viewModelCouponCodeJavaLangObjectNull = (viewModelCouponCode) != (null);
                if (viewModelCouponCodeJavaLangObjectNull) {




                    viewModelCouponCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 means couponCode changed, 0x2 a new view model and 0x4 a full first pass. The
     * constructor replaces -1 with 0x4, and every access after that is under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots, 0 to 5, the highest being the input layout in slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.couponSubmitButton.setTag(null);
        this.couponTextInput.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only click source here, and onClicked does not look at it.
        submitCallback = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        synchronized(this) {
                // Only the first-pass bit is set. 0x7 includes it, so the first executeBindings() also sets the
                // button state and the text.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCouponCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onChangeViewModelCouponCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCouponCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any of the three bits runs the single value group, so a code change, a new view model and
     * the first pass all reread couponCode and rewrite both the button state and the text. Only
     * the first-pass bit 0x4 also attaches the click listener and the text watcher.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponCode = null;
        java.lang.String viewModelCouponCodeValue = null;
        java.lang.String viewModelCouponCodeGetValue = null;
        boolean viewModelCouponCodeIsEmpty = false;
        boolean couponSubmitEnabled = false;
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.couponCode
                viewModelCouponCode = (viewModel) != (null) ? viewModel.getCouponCode() : (null);
                // Registering a null LiveData in slot 0, as happens when no view model is set,
                // detaches from any earlier couponCode.
                updateLiveDataRegistration(0, viewModelCouponCode);

            if (viewModelCouponCode != null) {
                    // read viewModel.couponCode.getValue()
                    viewModelCouponCodeGetValue = viewModelCouponCode.getValue();
            }


                viewModelCouponCodeValue = ((viewModelCouponCodeGetValue) != (null) ? viewModelCouponCodeGetValue : (null));

            // Worked cases: a value of "" gives isEmpty true, so the button is disabled, and "abc"
            // enables it. A null value or a missing view model leaves isEmpty false, so the button
            // is enabled.
            if (viewModelCouponCodeValue != null) {
                    viewModelCouponCodeIsEmpty = viewModelCouponCodeValue.isEmpty();
            }

                // enabled unless the entered code is empty
                couponSubmitEnabled = !viewModelCouponCodeIsEmpty;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.couponSubmitButton, submitCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.couponTextInput, null, null, null, couponTextInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.couponSubmitButton.setEnabled(couponSubmitEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponTextInput, viewModelCouponCodeValue);
        }
    }

    /**
     * Calls applyCoupon on the current view model; with none set the click does nothing, and
     * sourceId and the clicked view are ignored.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        eu.cyrotix.ui.promotion.coupon.CouponViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.applyCoupon();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            this.mViewModel = (eu.cyrotix.ui.promotion.coupon.CouponViewModel) viewModel;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            // Informs this binding's property observers that variable 1 changed; the refresh of
            // the views comes from bit 0x2 and requestRebind.
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Resets the bits to 0x4, the same state as after construction, so the next pass reattaches
     * the listeners and rewrites the text and the button state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
