/*
 * Switches the Espago screen between its WebView and a loading frame according to the view model's
 * loading-state LiveData. setVariable stores the EspagoViewModel and sets bit 0x2, a LiveData
 * change sets bit 0x1 through onFieldChange, and a full rebind uses 0x4. executeBindings reads the
 * current loading value and shows one side. Only visibilities are bound here.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.espago.EspagoViewModel;

public class FragmentEspagoBindingImpl extends FragmentEspagoBinding {

    /**
     * Only the loader has an id, so it alone is mapped, to slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mboundView2;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 3);
    }

    public FragmentEspagoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentEspagoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 covers the loading-state LiveData registered as field 0.
        super(bindingComponent, root, 1
                , (android.webkit.WebView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                );
        this.webView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the first pass reads the loading state.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    // variable id 1 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A new view model sets 0x2, so the next pass fetches its loading LiveData and moves the
        // observer to it.
        if (1 == variableId) {
            this.mViewModel = (EspagoViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed value; other ids are reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EspagoViewModel viewModel = mViewModel;
        // Any of the three bits means the loading state must be read again; with no bit set,
        // neither view is touched.
        long loadingStateFlags = dirtyFlags & 0x7L;
        // Starts at 0 but is applied only after being computed, since the setter below checks the
        // same mask.
        int webViewVisibility = 0;
        int loaderVisibility;

        if (loadingStateFlags != 0L) {
            LiveData<Boolean> viewModelLoadingState;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.getLoadingState();
            } else {
                viewModelLoadingState = null;
            }
            // Registers field 0 on the current LiveData; with a null view model, it drops any
            // earlier registration.
            updateLiveDataRegistration(0, viewModelLoadingState);
            // A null LiveData or a null value counts as not loading.
            boolean viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
            // For example, loading true gives the frame goneIfFalse(true) and the WebView
            // goneIfFalse(false); when loading turns false, the two values swap and the page shows
            // again.
            loaderVisibility = Converters.goneIfFalse(viewModelLoadingStateGetValue);
            webViewVisibility = Converters.goneIfFalse(!viewModelLoadingStateGetValue);
        } else {
            loaderVisibility = 0;
        }
        if (loadingStateFlags != 0L) {
            this.webView.setVisibility(webViewVisibility);
            this.mboundView2.setVisibility(loaderVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the bits to 0x4, which the 0x7 mask includes, so the next pass re-reads the
            // loading state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
