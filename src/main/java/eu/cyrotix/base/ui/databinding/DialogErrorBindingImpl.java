/*
 * Concrete binding for dialog_error with one real binding step: it passes the call-center view and
 * the error_call_center_action string to CustomViewsBinding.underlineText. mapBindings fills eight
 * slots. callCenterButton in slot 1 has no viewIdMap entry, so it is matched through its view tag,
 * which the constructor then clears. Bit 1 of dirtyFlags marks that underline step as pending.
 */
package eu.cyrotix.base.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.base.ui.R;

public class DialogErrorBindingImpl extends DialogErrorBinding   {
    /**
     * Maps ids to slots 2 to 7. Slot 1 (callCenterButton) is absent here and is located through
     * its tag instead.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public DialogErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 8 is the root, the tagged callCenterButton and six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private DialogErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[3], (Button) bindings[7], (TextView) bindings[4]);
        this.dirtyFlags = -1;

        // Clears the tag used to locate this view, now that the field holds it.
        this.callCenterButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Sets bit 1 so that the first executeBindings applies the underline step.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.dialogErrorCloseBtn, 2);
        viewIdMap.put(R.id.dialogErrorImage, 3);
        viewIdMap.put(R.id.dialogErrorTitle, 4);
        viewIdMap.put(R.id.dialogErrorContent, 5);
        viewIdMap.put(R.id.dialogErrorFullError, 6);
        viewIdMap.put(R.id.dialogErrorRetryBtn, 7);
    }

    @Override
    public void executeBindings() {
        // The flags are read and reset under the lock, and the binding runs outside it. An
        // invalidateAll arriving mid-pass sets a fresh bit for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The constructor and invalidateAll both set bit 1, so the step runs again after every
        // invalidation.
        if ((dirtyFlags & 1) != 0) {
            // The text is looked up from the call-center view's own resources each time the
            // binding runs.
            CustomViewsBinding.underlineText(this.callCenterButton, this.callCenterButton.getResources().getString(R.string.error_call_center_action));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int remove, Object obj, int index) {
        // No observables exist, so nothing ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int Index, Object Object) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Restores bit 1 so that the next pass repeats the underline step.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
