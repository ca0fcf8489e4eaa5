/*
 * Binds the agreements screen to an AgreementsViewModel through two LiveData<Boolean> values, one
 * from getLoadingState and one from getCanSave. The first sets the visibility of three containers;
 * the second sets whether actionButton is enabled, and a click on actionButton calls saveItems.
 * setVariable and the LiveData observers OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose bits
 * are set.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import eu.cyrotix.ui.settings.agreements.AgreementsViewModel;

public class FragmentAgreementsBindingImpl extends FragmentAgreementsBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.agreementsTitle, 7);
        sViewsWithIds.put(R.id.agreementsContent, 8);
        sViewsWithIds.put(R.id.agreementsRecycler, 9);
    }
    // views
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final NestedScrollView mboundView2;
    @NonNull
    public final FrameLayout mboundView4;
    public final View.OnClickListener mCallback1;

    public FragmentAgreementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentAgreementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the observer slots used later: 0 for the loading state, 1
        // for canSave. Fixed slots: 3 is emptyText, 5 actionButton, 6 loader, 7 title, 8 content
        // text, 9 recycler.
        super(bindingComponent, root, 2
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (Button) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            );
        this.actionButton.setTag(null);
        this.emptyText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The field initializer runs after super() and sets every bit. This replaces it with only
        // the initial-binding bit 0x8, which every mask in executeBindings includes, so the first
        // pass binds everything.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            this.mViewModel = (AgreementsViewModel) variable;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCanSave((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A loading change sets 0x1, which only mask 0xd tests, so only the three container
     * visibilities are recomputed.
     */
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A canSave change sets 0x2, which only mask 0xe tests, so the pass re-reads canSave and
     * updates actionButton alone.
     */
    private boolean onChangeViewModelCanSave(LiveData<Boolean> ViewModelCanSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step keeps a change that arrives mid-pass as
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelCanSaveGetValue = null;
        int viewModelIsLoadingViewVisibleViewGone = 0;
        int viewModelIsLoadingViewGoneViewVisible = 0;
        LiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        boolean viewModelCanSaveGetValue1 = false;
        AgreementsViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelCanSave = null;

        // Example: dirty 0x2 passes 0xf and 0xe but not 0xd, so the loading LiveData is neither
        // read nor re-registered.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getLoadingState();
                    }
                    // With no view model, slot 0 gets null, so no loading LiveData is observed and
                    // the unboxed value below is false.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);


                // Both values come from the same flag, the second negated, so the loader frame and
                // the content containers always get converter results for opposite booleans.
                viewModelIsLoadingViewVisibleViewGone = Converters.goneIfFalse(viewModelIsLoadingGetValue);
                // read !viewModel.isLoading.getValue()
                viewModelIsLoadingViewGoneViewVisible = Converters.goneIfFalse(!(viewModelIsLoadingGetValue));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSave
                        viewModelCanSave = viewModel.getCanSave();
                    }
                    updateLiveDataRegistration(1, viewModelCanSave);


                // A null view model, LiveData or value all unbox to false, so actionButton is
                // disabled until canSave holds true.
                if (viewModelCanSave != null) {
                    // read viewModel.canSave.getValue()
                    viewModelCanSaveGetValue = viewModelCanSave.getValue();
                }


                // read viewModel.canSave.getValue() ?: false
                viewModelCanSaveGetValue1 = ViewDataBinding.safeUnbox(viewModelCanSaveGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.actionButton.setEnabled(viewModelCanSaveGetValue1);
        }
        // Only the initial-binding bit reaches this block, so the single-click listener and the "*
        // " prefixed explainer text are set once per invalidateAll, not on LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            CustomViewsBinding.bindSingleClickListener(this.actionButton, mCallback1);
            TextViewBindingAdapter.setText(this.emptyText, ("* " + 
            this.emptyText.getResources().getString(R.string.agreements_require_explainer)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView1 takes the loading-derived value, while the scroll view and the frame in
            // slot 4 share the negated one.
            this.mboundView1.setVisibility(viewModelIsLoadingViewVisibleViewGone);
            this.mboundView2.setVisibility(viewModelIsLoadingViewGoneViewVisible);
            this.mboundView4.setVisibility(viewModelIsLoadingViewGoneViewVisible);
        }
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        AgreementsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.saveItems();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.getCanSave()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Resetting to 0x8 instead of OR-ing drops pending bits, which loses nothing because 0x8
        // is in every mask and reruns every block.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
