/*
 * Binds the debt list layout to its view model so that one frame is shown or hidden by the view
 * model's loading-state LiveData. The constructor finds the views, marks everything dirty and asks
 * for a rebind. setVariable and onFieldChange set bits in mDirtyFlags, and executeBindings takes
 * and clears those bits, re-registers the LiveData observer and applies the visibility. Every
 * method here touches mDirtyFlags only inside synchronized(this).
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.debt.DebtListViewModel;

public class FragmentDebtBindingImpl extends FragmentDebtBinding  {

    /**
     * Maps layout ids to slots 2 to 7 of the bindings array returned by mapBindings; slot 0 is
     * cast to the root LinearLayout and slot 1 to the frame.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.debtsTitle, 2);
        viewIds.put(R.id.loader, 3);
        viewIds.put(R.id.invoiceListRecycler, 4);
        viewIds.put(R.id.emptyListView, 5);
        viewIds.put(R.id.birdmanImage, 6);
        viewIds.put(R.id.emptyListInfo, 7);
    }
    /**
     * Frame whose visibility follows the loading state; it is the only view this binding updates.
     */
    public final FrameLayout mboundView1;

    public FragmentDebtBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private FragmentDebtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; index 0 is the loading-state LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field initializers run before this body, so the all-ones start value of mDirtyFlags is
        // replaced here by the invalidate-all bit 0x4 alone.
        synchronized(this) {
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
        // Only variable id 1, the view model, is stored; any other id changes nothing and returns
        // false.
        if (1 == variableId) {
            this.mViewModel = (DebtListViewModel) variable;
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
                // fieldId 0 is a value change of the LiveData registered as local field 0;
                // returning true makes the base class schedule a rebind.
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
        // Snapshot and clear in one locked step, so a change flagged while views are updated sets
        // a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        int viewModelLoadingStateViewGoneIfFalse = 0;
        // 0x7 covers all three flags, so each of a LiveData change, a new view model or
        // invalidateAll rereads the loading state; e.g. setVariable sets 0x2, and 0x2 & 0x7 is
        // nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Moves the observer to the current view model's LiveData; a null view model
                // passes null, which drops the observer.
                updateLiveDataRegistration(0, viewModelLoadingState);

                // safeUnbox turns a null LiveData or null value into false, so the frame then gets
                // the same visibility as a false loading state.
                viewModelLoadingStateViewGoneIfFalse = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(viewModelLoadingStateViewGoneIfFalse);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoadingState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // The invalidate-all bit still matches the 0x7 mask, forcing a full re-evaluation.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
