/*
 * Creates the coupon dialog binding from an inflated view. mapBindings() collects the root and the
 * five id-listed views into an array, and the private constructor hands them to the base class in
 * its argument order. The dirty flag only records whether the first, empty binding pass is still
 * pending.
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
 * The layout has no binding expressions, so executeBindings() only clears the flags.
 */
public class DialogCouponReceivedBindingImpl extends DialogCouponReceivedBinding {

    /**
     * Gives each layout id its index in the 6-slot array. For example, the dialogCouponReceived
     * view lands at 5, which the constructor passes as the argument the base class stores in
     * title.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogCouponClose, 1);
        sViewsWithIds.put(R.id.birdmanImage, 2);
        sViewsWithIds.put(R.id.couponDialogTitle, 3);
        sViewsWithIds.put(R.id.dialogCouponRefersTo, 4);
        sViewsWithIds.put(R.id.dialogCouponReceived, 5);
    }

    public long mDirtyFlags = -1L;

    public DialogCouponReceivedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 slots are the root at index 0 and the five listed ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogCouponReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData slots are observed, so onFieldChange() has nothing to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);

        ((FrameLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view under R.id.dataBinding so that it can be looked
        // up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 is the only flag. The first executeBindings() pass clears it and nothing sets it again.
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
        // Returns true for any id and stores nothing, so setting a variable has no effect on the
        // views.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Re-raising bit 1 only makes hasPendingBindings() true until the next pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
