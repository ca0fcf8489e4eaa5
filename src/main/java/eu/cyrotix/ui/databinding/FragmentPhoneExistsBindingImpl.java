/*
 * Binds a BaseViewModel to a layout whose only dynamic behavior is one button. At construction the
 * full-rebind bit is set and a rebind requested, so the first executeBindings attaches the click
 * listener. A tap then calls back into onClicked, which reads the current view model and its
 * dispatcher and navigates back when both are present. No LiveData is observed, so a new view
 * model changes nothing on screen.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

public class FragmentPhoneExistsBindingImpl extends FragmentPhoneExistsBinding implements OnClickListener.Listener {

    /**
     * Places the four untagged views into slots 2 through 5. Slot 0 is the root LinearLayout and
     * slot 1 is the tagged button.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full rebind. The constructor replaces the
     * -1 start value with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.birdmanImage, 2);
        sViewsWithIds.put(R.id.phoneExistTitle, 3);
        sViewsWithIds.put(R.id.phoneExistContent, 4);
        sViewsWithIds.put(R.id.phoneExistInfo, 5);
    }
    public final View.OnClickListener mCallback1;

    public FragmentPhoneExistsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentPhoneExistsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 goes with the empty onFieldChange: no observable is registered.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Button) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.button.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Setting the view model sets only bit 0x1, and executeBindings checks nothing but
            // 0x2, so this pass changes no views. The new object is used when the next click
            // arrives.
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
        // No field ids exist, so every change notification returns false and never requests a
        // rebind.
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
        // The listener is attached only when the full-rebind bit is set, that is, after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.button, this.mCallback1);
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



        // Both the view model and its dispatcher are checked for null, so a tap with either one
        // missing simply does nothing.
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
            // Resets to 0x2, so the button listener is attached again on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
