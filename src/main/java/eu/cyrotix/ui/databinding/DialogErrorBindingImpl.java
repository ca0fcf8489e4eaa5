/*
 * Builds the error dialog binding and underlines the call center label. mapBindings() fills an
 * 8-slot array, and the private constructor passes the views to the base class. The first
 * executeBindings() pass reads the call center action string from resources and hands it, with the
 * label, to CustomViewsBinding.underlineText. No variables or LiveData are bound, so only the
 * constructor and invalidateAll() trigger that pass.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;

public class DialogErrorBindingImpl extends DialogErrorBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 1, the call center label, is not listed here; it is the view whose tag the
        // constructor clears, since executeBindings() writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogErrorImage, 2);
        sViewsWithIds.put(R.id.dialogErrorTitle, 3);
        sViewsWithIds.put(R.id.dialogErrorContent, 4);
        sViewsWithIds.put(R.id.dialogErrorFullError, 5);
        sViewsWithIds.put(R.id.dialogErrorRetryBtn, 6);
        sViewsWithIds.put(R.id.dialogErrorCloseBtn, 7);
    }

    public long mDirtyFlags = -1L;

    public DialogErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[2], (Button) bindings[6], (TextView) bindings[3]);

        this.callCenterLabel.setTag(null);

        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is set only by the constructor and invalidateAll(), so the label is underlined on
        // the first pass and again after each full invalidation.
        if ((1L & dirtyFlags) != 0) {
            // The string is resolved from the label's own resources, so it follows that view's
            // configuration.
            CustomViewsBinding.underlineText(this.callCenterLabel, this.callCenterLabel.getResources().getString(R.string.error_call_center_action));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int arg0, Object arg1, int arg2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
