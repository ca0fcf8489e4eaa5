/*
 * Wires the ending confirmation screen so that tapping the next button calls delete() on the
 * current view model. No observable fields are tracked; the only binding work is attaching the
 * click listener, done on the first pass and after invalidateAll. The click handler reads
 * mViewModel when the click happens, so a view model set later is used without rebinding any view.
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
import eu.cyrotix.ui.deletion.confirmation.ending.DeleteAccountEndingConfirmationViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;

public class FragmentDeletionAccountEndingConfirmationBindingImpl extends FragmentDeletionAccountEndingConfirmationBinding implements OnClickListener.Listener {

    /**
     * Ids fill slots 2 to 6; slot 1, the next button, is found by its layout tag and slot 0 is the
     * root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.deleteAccountTitle, 2);
        viewIds.put(R.id.birdmanImage, 3);
        viewIds.put(R.id.deleteAccountSubtitle, 4);
        viewIds.put(R.id.deleteAccountContent, 5);
        viewIds.put(R.id.deleteAccountEndingConfirmationCancelButton, 6);
    }
    /**
     * Click callback built in the constructor with this binding as its listener and source id 1.
     */
    public final View.OnClickListener mCallback1;

    public FragmentDeletionAccountEndingConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private FragmentDeletionAccountEndingConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (Button) bindings[1]
            , (TextView) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.deleteAccountConfirmationNextBtn.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        synchronized(this) {
                // Only the invalidate-all bit 0x2 is set, replacing the all-ones value the field
                // initializer gave before this body ran.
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
        // Sets 0x1, which executeBindings does not test: no view needs updating because onClicked
        // reads mViewModel at click time.
        if (1 == variableId) {
            this.mViewModel = (DeleteAccountEndingConfirmationViewModel) variable;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only when 0x2 is set, that is after construction or
        // invalidateAll, not on each view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.deleteAccountConfirmationNextBtn, mCallback1);
        }
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // Reads the field once so the null check and the call use the same view model; a click
        // with no view model does nothing, and sourceId is not consulted since only one callback
        // exists.
        DeleteAccountEndingConfirmationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.delete();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2 so the next pass attaches the click listener again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
