/*
 * Binds a registration agreements layout to RegisterAgreementsViewModel. A loading LiveData
 * switches between a loader container and two content containers, a nextEnabled LiveData enables
 * the continue button, and a click on that button calls onContinueClicked. Bits: 0x1 loading
 * changed, 0x2 nextEnabled changed, 0x4 new view model, 0x8 full bind. executeBindings recomputes
 * each LiveData value only when its own bit, 0x4 or 0x8 is set. It sets the note text and the
 * click listener only on a full bind.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsViewModel;

public class FragmentRegisterAgreementsBindingImpl extends FragmentRegisterAgreementsBinding implements OnClickListener.Listener {

    /**
     * View ids listed here fill slots 6 to 9. Slots 0 to 5 are the root and the views bound in
     * executeBindings().
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.registerAgreementsTitle, 7);
        sViewsWithIds.put(R.id.registerAgreementsSubtitle, 8);
        sViewsWithIds.put(R.id.registerAgreementsRecycler, 9);
    }
    /**
     * Starts as all ones until the constructor sets 0x8.
     */
    public long mDirtyFlags = -1L;
    // loader container
    public final FrameLayout mboundView1;
    // content shown while not loading
    public final NestedScrollView mboundView2;
    /**
     * Takes the same visibility as mboundView2.
     */
    public final FrameLayout mboundView4;
    public final View.OnClickListener mCallback9;

    public FragmentRegisterAgreementsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root, the five bound views in slots 1 to 5, and the four ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentRegisterAgreementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes loadingState and slot 1 nextEnabled.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (Button) bindings[5]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.requiredNote.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.continueButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback9 = new OnClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        RegisterAgreementsViewModel viewModel = mViewModel;
        // With no view model the click does nothing.
        if (viewModel != null) {
            viewModel.onContinueClicked();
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
        RegisterAgreementsViewModel viewModel = mViewModel;
        // Each default is overwritten before use, because the views take these values only under
        // the same masks that compute them.
        int loaderVisibility = 0;
        int contentVisibility = 0;
        boolean nextEnabled = false;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, so a nextEnabled change alone skips the loading state.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Passing null when there is no view model drops any earlier observer in slot 0.
                updateLiveDataRegistration(0, viewModelLoadingState);
                // safeUnbox maps null to false, and the loader and the content get opposite
                // arguments to goneIfFalse. Example: an unset loading value gives false, so the
                // loader gets goneIfFalse(false) and both content containers get
                // goneIfFalse(true).
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                loaderVisibility = Converters.goneIfFalse(loading);
                contentVisibility = Converters.goneIfFalse(!loading);
            }
            // 0xe is 0x2|0x4|0x8, so a loading change alone leaves the button state as it is.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelNextEnabled = null;
                if (viewModel != null) {
                    viewModelNextEnabled = viewModel.getNextEnabled();
                }
                updateLiveDataRegistration(1, viewModelNextEnabled);
                // A null or unset value unboxes to false, so the button stays disabled until
                // nextEnabled holds true.
                nextEnabled = ViewDataBinding.safeUnbox(viewModelNextEnabled != null ? viewModelNextEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Built once per full bind as "* " followed by the agreements_require_explainer
            // string.
            TextViewBindingAdapter.setText(this.requiredNote,
                    new StringBuilder("* ").append(this.requiredNote.getResources().getString(R.string.agreements_require_explainer)).toString());
            // The listener is attached only on a full bind and reads mViewModel at click time, so
            // a new view model needs no reattachment.
            CustomViewsBinding.bindSingleClickListener(this.continueButton, mCallback9);
        }
        // Both content containers share contentVisibility, so they show and hide together.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(loaderVisibility);
            this.mboundView2.setVisibility(contentVisibility);
            this.mboundView4.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.continueButton.setEnabled(nextEnabled);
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
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelNextEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(LiveData<Boolean> viewModelLoadingState, int fieldId) {
        {
            // Only fieldId 0 marks the loading state dirty; true makes the base class schedule a
            // rebind.
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                 mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    private boolean onChangeViewModelNextEnabled(LiveData<Boolean> viewModelNextEnabled, int fieldId) {
        {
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
            this.mViewModel = (RegisterAgreementsViewModel) variable;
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
            // Resets the mask to 0x8, which lies in 0xd and 0xe, so the next pass redoes every
            // binding.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
