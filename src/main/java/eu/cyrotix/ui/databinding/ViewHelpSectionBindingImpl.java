/*
 * Concrete binding for the help section layout: a LinearLayout root around an image, a title,
 * content text and a right arrow, with no variables or observed fields. The constructor collects
 * the five views, forwards the four children to the base class, and leaves a dirty flag of 1 with
 * a rebind requested. executeBindings only resets that flag, hasPendingBindings reports it, and
 * invalidateAll sets it to 1 again.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ViewHelpSectionBindingImpl extends ViewHelpSectionBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.helpSectionImage, 1);
        sViewsWithIds.put(R.id.helpSectionTitle, 2);
        sViewsWithIds.put(R.id.helpSectionContent, 3);
        sViewsWithIds.put(R.id.helpSectionRightArrow, 4);
    }

    public ViewHelpSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root LinearLayout, and 1 to 4 for image, title, content and arrow
        // in the order of sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewHelpSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order is content, image, arrow, title, so the slots are taken as 3,
        // 1, 4, 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stored before requestRebind(), so the tag is already present when that call runs.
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
