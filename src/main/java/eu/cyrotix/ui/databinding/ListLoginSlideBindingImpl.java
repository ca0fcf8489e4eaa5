/*
 * Concrete binding whose root view is the loginSlideImage image view. The constructor takes that
 * single view from mapBindings, tags it with this binding and marks a rebind pending. The
 * remaining methods only read or reset that mark.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListLoginSlideBindingImpl extends ListLoginSlideBinding  {

    /**
     * Starts at -1 and is replaced by 0x1 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ListLoginSlideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, because the root is the only view used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ListLoginSlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        // loginSlideImage is the root, so this clears the root's plain tag.
        this.loginSlideImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // Nothing to bind; only clears the pending flags.
    @Override
    public void executeBindings() {
        // Written under the same lock that hasPendingBindings() reads under.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
