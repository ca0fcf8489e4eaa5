/*
 * Concrete binding for the group details item layout, with no variables or observed fields. The
 * public constructor gathers five views with mapBindings, reorders them into the base
 * constructor's parameter order, then tags the root and requests a rebind. Binding state is a
 * single dirty flag: 1 after construction or invalidateAll, 0 after executeBindings, and
 * hasPendingBindings reports whether it is non-zero.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.offer.FiltersOfferView;

public class ViewFilterGroupDetailsItemBindingImpl extends ViewFilterGroupDetailsItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.changeSelection, 2);
        sViewsWithIds.put(R.id.vehiclesGroupList, 3);
        sViewsWithIds.put(R.id.offerView, 4);
    }

    public ViewFilterGroupDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewFilterGroupDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, not the parameter list: changeSelection comes from slot 2,
        // the root ConstraintLayout from slot 0, offerView from 4, title from 1 and
        // vehiclesGroupList from 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (FiltersOfferView) bindings[4]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            );
        // rootLayout is the same object as slot 0, assigned by the base constructor, so its tag
        // can be cleared through the field.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
