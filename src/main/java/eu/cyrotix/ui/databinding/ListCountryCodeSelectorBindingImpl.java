/*
 * Concrete binding for list_country_code_selector with no variables. The views come from
 * mapBindings, the text view goes to the parent, and the root is tagged with this binding. From
 * then on mDirtyFlags records only whether a rebind is still pending.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListCountryCodeSelectorBindingImpl extends ListCountryCodeSelectorBinding  {

    /**
     * Only listCountryCodeSelectorText is mapped, to slot 1; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listCountryCodeSelectorText, 1);
    }
    public long mDirtyFlags = -1L;

    public ListCountryCodeSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the one mapped text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ListCountryCodeSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the -1 from the field initializer, leaving only bit 0 set.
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
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True while mDirtyFlags is nonzero, which holds from construction or invalidateAll() until
     * executeBindings() runs.
     */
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

    /**
     * Sets bit 0 again and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
