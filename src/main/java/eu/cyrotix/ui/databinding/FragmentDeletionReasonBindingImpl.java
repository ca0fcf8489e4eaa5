/*
 * Binds the deletion reason layout, whose three views are all found by id and which has no
 * variables or observed data. The constructor flags invalidate-all and requests a rebind, and
 * executeBindings only clears that flag.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.R;

public class FragmentDeletionReasonBindingImpl extends FragmentDeletionReasonBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot 1 is the title, 2 the content text and 3 the recycler; slot 0 is the root.
        viewIds.put(R.id.deleteAccountReasonTitle, 1);
        viewIds.put(R.id.deleteAccountReasonContent, 2);
        viewIds.put(R.id.deleteAccountReasonRecycler, 3);
    }

    public FragmentDeletionReasonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private FragmentDeletionReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as content, recycler, title to match the base constructor's argument
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Overrides the all-ones start value that the field initializer set before this
                // body ran.
                mDirtyFlags = 0x1L;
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
            // Stores nothing and reports true for every variable id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
