/*
 * Binding for the add-button layout with no variables or observed fields. It maps the add button
 * by id and the label and root by layout tag. Its only bound output is the max-photos label,
 * written once per full refresh, which is bit 0x1 set by the constructor or invalidateAll.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ViewAddBtnBindingImpl extends ViewAddBtnBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // addBtn takes slot 2. Slot 0 (the root LinearLayout) and slot 1 (maxPhotosLabel) are
        // found by layout tag.
        sViewsWithIds.put(R.id.addBtn, 2);
    }
    public final android.widget.TextView maxPhotosLabel;

    public ViewAddBtnBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 to 2, cover the root, the label and the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewAddBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.maxPhotosLabel = (android.widget.TextView) bindings[1];
        this.maxPhotosLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses; it marks a full refresh.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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

        if ((dirtyFlags & 0x1L) != 0) {
            // Formats common_max_photos with the number 10 and sets the result as the label text.
            // It runs only when bit 0x1 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxPhotosLabel, this.maxPhotosLabel.getResources().getString(R.string.common_max_photos, 10));
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
