/*
 * Connects the subscription dialog to a SubscriptionDefinitionViewModel through the primary button
 * alone: a tap opens the payment-profile chooser for a subscription, passing the current countdown
 * value. Nothing is observed, so the dirty mask holds just two bits: 0x1 for a newly set view
 * model and 0x2 for a full pass. A pass does work only for 0x2, when it attaches the click
 * listener. The view model is read at tap time, so replacing it needs no view updates.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.data.ProductToBuy;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.subscription.SubscriptionDefinitionViewModel;

public class DialogSubscriptionBindingImpl extends DialogSubscriptionBinding implements OnClickListener.Listener {

    /**
     * Slots 2 to 9 are reached by layout id. Slot 0 is the root LinearLayout and slot 1 is the
     * primary button, the one view the constructor untags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscriptionDialogCloseBtn, 2);
        sViewsWithIds.put(R.id.subscriptionDialogTitle, 3);
        sViewsWithIds.put(R.id.subscriptionDialogStartingPrice, 4);
        sViewsWithIds.put(R.id.subscriptionDialogInsurance, 5);
        sViewsWithIds.put(R.id.birdmanImage, 6);
        sViewsWithIds.put(R.id.subscriptionPriceText, 7);
        sViewsWithIds.put(R.id.subscriptionAutoChargeText, 8);
        sViewsWithIds.put(R.id.subscriptionSkipBtn, 9);
    }
    public final View.OnClickListener clickCallback;

    public DialogSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DialogSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change because no
        // LiveData is registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickCallback = new OnClickListener(this, 1);
        synchronized(this) {
            // Starting with 0x2 makes the first pass attach the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass caused by setVariable alone carries only 0x1 and writes nothing, since the
        // listener already reads mViewModel when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.primaryButton, clickCallback);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the view-model variable; other ids return false, and a value of another type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            mViewModel = (SubscriptionDefinitionViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // viewModel.countdownSeconds.get() long
        long viewModelCountdownSecondsInt0 = 0L;
        // viewModel.countdownSeconds.get()
        Long viewModelCountdownSecondsGet = null;
        // viewModel
        SubscriptionDefinitionViewModel viewModel = mViewModel;
        // viewModel.dispatcher
        NavigationDispatcher viewModelDispatcher = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // read viewModel.dispatcher
            viewModelDispatcher = viewModel.getDispatcher();

            // read viewModel.countdownSeconds.get()
            viewModelCountdownSecondsGet = viewModel.getCountdownSecondsLive().getValue();
            // read viewModel.countdownSeconds.get() ?: 0L
            viewModelCountdownSecondsInt0 = viewModelCountdownSecondsGet == null ? 0L : viewModelCountdownSecondsGet;

            // Worked cases: a countdown holding 42 passes 42L, and one holding no value passes 0L.
            viewModelDispatcher.showPaymentProfileChooser(ProductToBuy.Subscription.INSTANCE, viewModelCountdownSecondsInt0);
        }
    }

    /**
     * The all-ones start value is replaced by 0x2 in the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resets to the full-pass bit only, which re-attaches the click listener on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
