/*
 * Concrete binding for dialog_custom, built by DataBinderMapperImpl when a root tagged
 * "layout/dialog_custom_0" arrives. mapBindings fills seven slots, with the root FrameLayout at 0
 * and six ids from viewIdMap. The private constructor casts those slots into DialogCustomBinding's
 * fields. No variables exist, so executeBindings only clears the dirty flag.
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

import eu.cyrotix.base.ui.R;

public class DialogCustomBindingImpl extends DialogCustomBinding   {
    /**
     * Maps view ids to slots 1 to 6 and must agree with the casts in the private constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public DialogCustomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 7 is the six mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private DialogCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 4 (dialogCustomBlueBtn) becomes blueButton, and slot 1
        // (dialogCustomImage) becomes imageView.
        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[6], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (Button) bindings[5]);
        this.dirtyFlags = -1;

        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under R.id.dataBinding after its layout tag is
        // cleared.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The value 1 is set under the lock before requestRebind() runs.
            this.dirtyFlags = 1;
        }
        // The runtime later calls executeBindings, which resets the flag to 0.
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.dialogCustomImage, 1);
        viewIdMap.put(R.id.dialogCustomTitle, 2);
        viewIdMap.put(R.id.dialogCustomContent, 3);
        viewIdMap.put(R.id.dialogCustomBlueBtn, 4);
        viewIdMap.put(R.id.dialogCustomWhiteBtn, 5);
        viewIdMap.put(R.id.dialogCustomCloseBtn, 6);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This locked read pairs with the locked writes in the constructor, executeBindings and
        // invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int remove, Object obj, int index) {
        // No observables exist, so nothing is ever reported as changed.
        return false;
    }

    @Override
    public boolean setVariable(int Index, Object Object) {
        return true;
    }

    @Override
    public void invalidateAll() {
        // Sets the pending flag under the lock before requestRebind schedules the next pass.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
