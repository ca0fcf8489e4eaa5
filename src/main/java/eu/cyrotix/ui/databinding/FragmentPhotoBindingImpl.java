/*
 * Binds a BaseViewModel to a photo layout in which tapping the background ImageView navigates
 * back. The constructor sets the full-rebind bit and requests a rebind, and the resulting
 * executeBindings attaches the click listener to backgroundImage. onClicked looks up the view
 * model and its dispatcher at tap time and calls navigateBack only when both are non-null. Nothing
 * is observed, so changing the view model never updates a view.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

public class FragmentPhotoBindingImpl extends FragmentPhotoBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a view-model change and bit 0x2 marks a full rebind. The -1 initializer is
     * overwritten with 0x2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The PhotoView has no binding tag, so it is found by id and placed in slot 2. The tagged
        // background image takes slot 1 and the root FrameLayout takes slot 0.
        sViewsWithIds.put(R.id.photo, 2);
    }
    public final View.OnClickListener mCallback1;

    public FragmentPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange switch, so no change
        // notification ever marks anything dirty.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (PhotoView) bindings[2]
            );
        this.backgroundImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new OnClickListener(this, 1);
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // Only bit 0x1 is set here, which executeBindings never checks. A new view model
            // therefore causes no view update and only affects later clicks.
            this.mViewModel = (BaseViewModel) variable;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit, set at construction and by invalidateAll, attaches the
        // listener to backgroundImage.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.backgroundImage, this.mCallback1);
        }
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.dispatcher
        NavigationDispatcher viewModelDispatcher = null;
        // viewModel.dispatcher != null
        boolean viewModelJavaLangObjectNull1 = false;



        // The view model is read once into a local, and each step stops at the first null
        // reference, so a tap with no view model or no dispatcher does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelDispatcher = viewModel.getDispatcher();

            viewModelJavaLangObjectNull1 = viewModelDispatcher != null;
            if (viewModelJavaLangObjectNull1) {

                viewModelDispatcher.navigateBack();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Restores the full-rebind bit so the next pass attaches the listener to
            // backgroundImage again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
