/*
 * Concrete binding for the metamodels group layout, whose root is a LinearLayout wrapping a name
 * TextView and a RecyclerView. Construction maps the three views, hands the two children to the
 * base class, records this binding on the root view and requests a rebind. The dirty flag is the
 * only binding state: the constructor and invalidateAll set it to 1, and executeBindings clears it
 * without touching any view.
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

public class ViewFilterMetamodelsGroupBindingImpl extends ViewFilterMetamodelsGroupBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids differ from the base field names: filterMetamodelGroupName lands in groupName,
        // and filterMetamodelGroupRecycler in groupRecycler.
        sViewsWithIds.put(R.id.filterMetamodelGroupName, 1);
        sViewsWithIds.put(R.id.filterMetamodelGroupRecycler, 2);
    }

    public ViewFilterMetamodelsGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewFilterMetamodelsGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 makes hasPendingBindings() return false.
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
        // Reports every variable id as set and keeps nothing; this class has no field to hold a
        // value.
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
