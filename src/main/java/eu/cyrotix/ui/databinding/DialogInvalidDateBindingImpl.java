/*
 * Builds the invalid date binding from an inflated layout. mapBindings() fills a 4-slot array from
 * the root and three id-listed views, and the private constructor passes them in the base class's
 * argument order.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

/**
 * An invalid date layout without expressions. executeBindings() only clears the single bit set in the
 * constructor.
 */
public class DialogInvalidDateBindingImpl extends DialogInvalidDateBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // dialogCloseBtn at 3 is passed first, so it becomes the base class's iconImage, and
        // dialogContent at 2 becomes messageText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogImage, 1);
        sViewsWithIds.put(R.id.dialogContent, 2);
        sViewsWithIds.put(R.id.dialogCloseBtn, 3);
    }

    public long mDirtyFlags = -1L;

    public DialogInvalidDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogInvalidDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Re-raising bit 1 only keeps hasPendingBindings() true until the next empty pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
