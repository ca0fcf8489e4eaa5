/*
 * Concrete binding for dialog_custom_inverted_buttons. It follows the DialogCustomBindingImpl
 * pattern, except that viewIdMap gives the white button slot 4 and the blue button slot 5. The
 * constructor casts to match, so blueButton and whiteButton still refer to dialogCustomBlueBtn and
 * dialogCustomWhiteBtn. dirtyFlags only records a pending rebind, since no variables exist.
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

public class DialogCustomInvertedButtonsBindingImpl extends DialogCustomInvertedButtonsBinding   {
    /**
     * Maps view ids to slots 1 to 6; slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public DialogCustomInvertedButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 7 is the six mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private DialogCustomInvertedButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (dialogCustomBlueBtn) becomes blueButton and slot 4 (dialogCustomWhiteBtn)
        // becomes whiteButton. Swapping these casts would bind each field to the other button.
        super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[6], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (Button) bindings[4]);
        this.dirtyFlags = -1;

        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding once the layout tag is cleared.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The value 1 is set under the lock before requestRebind() runs.
            this.dirtyFlags = 1;
        }
        // The runtime later runs executeBindings, which clears the flag.
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.dialogCustomImage, 1);
        viewIdMap.put(R.id.dialogCustomTitle, 2);
        viewIdMap.put(R.id.dialogCustomContent, 3);
        // White comes before blue here, while DialogCustomBindingImpl numbers the blue button 4
        // and the white button 5.
        viewIdMap.put(R.id.dialogCustomWhiteBtn, 4);
        viewIdMap.put(R.id.dialogCustomBlueBtn, 5);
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
        synchronized (this) {
            // The read is made under the same lock as the writes, so a rebind requested on another
            // thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int remove, Object obj, int index) {
        // No observables exist, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int Index, Object Object) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
