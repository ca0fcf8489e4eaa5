/*
 * Keeps two payment radio buttons, two tappable rows and a continue button in step with a view
 * model's step LiveData. Clicks reach onClicked, which switches on the source id each
 * OnClickListener was built with. Four ids write step 0 or 1 back to the view model, and the step
 * LiveData then sets dirty bit 0x1 so executeBindings recomputes both checked states. The dirty
 * bits are 0x1 for the step value, 0x2 for a new view model and 0x4 for a full rebind, which is
 * the only case that attaches the listeners.
 */
package eu.cyrotix.ui.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.registration.userdata.payment.RegisterPaymentViewModel;

/**
 * Binds the payment choice layout to a RegisterPaymentViewModel. Step 0 checks the card radio
 * button, step 1 checks the prepaid one, and button navigates according to the current step.
 */
public class FragmentRegisterPaymentBindingImpl extends FragmentRegisterPaymentBinding implements OnClickListener.Listener {

    /**
     * Maps the layout ids of views that carry no binding expressions to their slots in the
     * bindings array; slots 0 to 5 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.registerPaymentTitle, 6);
        sViewsWithIds.put(R.id.registerPaymentContent, 7);
        sViewsWithIds.put(R.id.registerPaymentDivider, 8);
        sViewsWithIds.put(R.id.registerPaymentPrepaidCard, 9);
        sViewsWithIds.put(R.id.registerPaymentInfoImage, 10);
        sViewsWithIds.put(R.id.registerPaymentInfo, 11);
    }
    /**
     * Pending-change bits, read and cleared together under the instance lock in executeBindings;
     * starting at -1 sets every bit until the constructor narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback3;
    /**
     * Field names do not match source ids: mCallback3 passes id 4, mCallback2 id 3, mCallback5 id
     * 1, mCallback4 id 5 and mCallback1 id 2, and onClicked switches on those ids.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;

    public FragmentRegisterPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, five views with binding expressions and six views reached only
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentRegisterPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the step LiveData registration in executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (LinearLayout) bindings[1]
            , (RadioButton) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[11]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (RadioButton) bindings[4]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags are cleared on the bound views once mapBindings has located them, so layout binding
        // tags do not linger.
        this.button.setTag(null);
        this.registerPaymentCardLayout.setTag(null);
        this.firstRadioButton.setTag(null);
        this.registerPaymentPrepaidLayout.setTag(null);
        this.secondRadioButton.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the view be mapped back to
        // this binding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 2);
        synchronized(this) {
                // Starts with only the full-rebind bit, so the first executeBindings attaches the
                // listeners and evaluates the step even before a view model is set.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // Bit 0x2 makes the next executeBindings read step from the new view model and move
            // the LiveData registration to it; any other variable id returns false and changes
            // nothing.
            this.mViewModel = (RegisterPaymentViewModel) variable;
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
                // Slot 0 is the step LiveData registered in executeBindings; any other slot
                // returns false.
                return onChangeViewModelStep((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStep(LiveData<Integer> ViewModelStep, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true lets the base class schedule the rebind that reads the new
                    // step value.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a change flagged during this pass
            // stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterPaymentViewModel viewModel = mViewModel;
        LiveData<Integer> viewModelStep = null;
        int callbackStep = 0;
        boolean viewModelStepBooleanTrueViewModelStepBooleanFalse = false;
        Integer viewModelStepGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.step
                    viewModelStep = viewModel.getStep();
                }
                // Registering a null LiveData when no view model is set drops the observer on a
                // previous step LiveData, so a replaced view model stops causing rebinds here.
                updateLiveDataRegistration(0, viewModelStep);

                if (viewModelStep != null) {
                    // read viewModel.step.getValue()
                    viewModelStepGetValue = viewModelStep.getValue();
                }

                // A missing view model or a null step value counts as step 0. For example, a null
                // value gives callbackStep 0, checking the first radio button and unchecking the
                // second, while step 2 leaves both unchecked.
                callbackStep = viewModelStepGetValue != null ? viewModelStepGetValue : 0;
                viewModelStepBooleanTrueViewModelStepBooleanFalse = viewModelStepGetValue != null ? viewModelStepGetValue == 1 : false;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The rows and the continue button use the project's single-click binding, while the
            // radio buttons get plain click listeners.
            CustomViewsBinding.bindSingleClickListener(this.button, this.mCallback4);
            CustomViewsBinding.bindSingleClickListener(this.registerPaymentCardLayout, this.mCallback5);
            this.firstRadioButton.setOnClickListener(this.mCallback1);
            CustomViewsBinding.bindSingleClickListener(this.registerPaymentPrepaidLayout, this.mCallback2);
            this.secondRadioButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, callbackStep == 0);
            CompoundButtonBindingAdapter.setChecked(this.secondRadioButton, viewModelStepBooleanTrueViewModelStepBooleanFalse);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        RegisterPaymentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Ids 3 and 4 come from the prepaid row and the second radio button and select step 1;
            // ids 1 and 2 come from the card row and the first radio button and select step 0.
            // With a null view model, a click does nothing.
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setStep(1);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setStep(1);
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setStep(0);
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.step.getValue()
                    Integer viewModelGetStepValue = viewModel.getStep().getValue();

                    // Only steps 0 and 1 act; a null or any other step value makes the continue
                    // click do nothing. Each branch logs payment_method_choose with the chosen
                    // method before navigating.
                    boolean viewModelGetStepValueInteger0 = viewModelGetStepValue != null && viewModelGetStepValue.intValue() == 0;
                    boolean viewModelGetStepValueInteger1 = viewModelGetStepValue != null && viewModelGetStepValue.intValue() == 1;

                    if(viewModelGetStepValueInteger0) {
                        FirebaseAnalytics analytics = viewModel.getAnalytics();
                        ParametersBuilder builder = new ParametersBuilder();
                        builder.param("method", "card");
                        Bundle bundle = builder.getBundle();
                        analytics.logEvent("payment_method_choose", bundle);

                        viewModel.getDispatcher().toRegisterPaymentCards();
                    }else if(viewModelGetStepValueInteger1) {
                        FirebaseAnalytics analytics = viewModel.getAnalytics();
                        ParametersBuilder builder = new ParametersBuilder();
                        builder.param("method", "prepaid");
                        Bundle bundle = builder.getBundle();
                        analytics.logEvent("payment_method_choose", bundle);

                        viewModel.getDispatcher().toRegisterPrepaid();
                    }
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setStep(0);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting to the full-rebind bit alone still refreshes everything, because every
            // step-dependent block tests the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
