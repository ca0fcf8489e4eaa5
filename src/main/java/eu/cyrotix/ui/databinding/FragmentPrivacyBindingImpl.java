/*
 * Binds the privacy screen to PrivacyViewModel: one Boolean status LiveData decides whether the
 * delete-account button is enabled and sets the visibility of the view stored as
 * deleteAccountLabel, and two click listeners route taps back into the view model. A status
 * change, a new view model or invalidation each set a bit in privacyDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits under the lock. Listeners are attached only on
 * the initial pass, and onClicked tells them apart by the source id each was created with.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.privacy.PrivacyViewModel;

public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding implements OnClickListener.Listener {

    /**
     * Slots 4 to 7 of the eight-slot bindings array come from these ids; slots 0 to 3 come from
     * layout tags.
     */
    public static final SparseIntArray privacyViewIdIndexMap;
    static {
        privacyViewIdIndexMap = new SparseIntArray();
        privacyViewIdIndexMap.put(R.id.privacyTitle, 4);
        privacyViewIdIndexMap.put(R.id.privacyAgreementsView, 5);
        privacyViewIdIndexMap.put(R.id.deleteAccountImage, 6);
        privacyViewIdIndexMap.put(R.id.deleteAccountLabel, 7);
    }
    // Bit 0x1: status live data, 0x2: view model, 0x4: initial binding.
    public long privacyDirtyFlags = -1;
    /**
     * Created with source id 1, which onClicked turns into navigation to the agreements screen.
     */
    public final View.OnClickListener agreementsClickListener;
    /**
     * Created with source id 2, which onClicked turns into a deletion-code request on the view
     * model.
     */
    public final View.OnClickListener deleteAccountClickListener;

    public FragmentPrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, privacyViewIdIndexMap));
    }
    private FragmentPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] context_ray) {
        // One LiveData slot, for status. The field deleteAccountLabel receives the tagged view in
        // slot 3, while the view with id deleteAccountLabel, slot 7, is stored as agreementsText.
        super(bindingComponent, root, 1
            , (ImageView) context_ray[6]
            , (TextView) context_ray[3]
            , (TextView) context_ray[7]
            , (LinearLayout) context_ray[2]
            , (LinearLayout) context_ray[1]
            , (TextView) context_ray[5]
            , (TextView) context_ray[4]
            );
        this.deleteAccountLabel.setTag(null);
        this.deleteAccountButton.setTag(null);
        ((LinearLayout) context_ray[0]).setTag(null);
        this.agreementsContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        agreementsClickListener = new OnClickListener(this, 1);
        deleteAccountClickListener = new OnClickListener(this, 2);
        // 0x4 is the initial-binding bit and the only bit that attaches the click listeners.
        synchronized(this) {
                privacyDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (privacyDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 1 is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        // Variable id 1 is the view model.
        if (1 == variableId) {
            this.mViewModel = (PrivacyViewModel) variable;
            synchronized(this) {
                privacyDirtyFlags |= 0x2L;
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
                return onChangeViewModelStatus((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(LiveData<Boolean> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    privacyDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = privacyDirtyFlags;
            privacyDirtyFlags = 0;
        }
        PrivacyViewModel viewModel = this.mViewModel;
        int viewModelStatusVisibility = 0;
        boolean viewModelStatusValue;

        // 0x7 covers the status, view-model and initial bits, so any of them re-reads status and
        // re-registers slot 0.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> viewModelStatus = null;
            if (viewModel != null) {
                viewModelStatus = viewModel.getStatus();
            }
            updateLiveDataRegistration(0, viewModelStatus);

            viewModelStatusValue = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null);
            // The label's visibility is derived from the negated status while the button is
            // enabled by status itself; a null view model or value counts as false and leaves the
            // button disabled.
            viewModelStatusVisibility = Converters.goneIfFalse(!viewModelStatusValue);
        } else {
            viewModelStatusValue = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.deleteAccountLabel.setVisibility(viewModelStatusVisibility);
            this.deleteAccountButton.setEnabled(viewModelStatusValue);
        }
        // Listeners are attached once; a later view model keeps the same listener objects, which
        // read mViewModel only when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.deleteAccountButton, this.deleteAccountClickListener);
            CustomViewsBinding.bindSingleClickListener(this.agreementsContainer, this.agreementsClickListener);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                BaseViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.settingsToAgreements();
                    }
                }
                break;
            }
            case 2: {
                PrivacyViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.requestDeletionCode();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the pending bits to the initial bit, which both re-reads status and
            // reattaches the listeners on the next pass.
            privacyDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
