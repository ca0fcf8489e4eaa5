/*
 * Concrete binding for the hint layout, a FrameLayout root with a title, a text and an image and
 * no variables. Construction maps the tree into four slots, passes the three child views to the
 * base class, links the binding to the root and requests a first pass. Later passes only reset the
 * dirty flag, because no expression reads any state.
 */
package eu.cyrotix.base.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ViewBirdmanHintNewBindingImpl extends ViewBirdmanHintNewBinding {

    /**
     * Slot 0 of the mapped array is the root, so the three ids take slots 1 to 3 and mapBindings
     * is asked for 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.birdmanHintTitle, 1);
        sViewsWithIds.put(R.id.birdmanHintText, 2);
        sViewsWithIds.put(R.id.birdmanHintImage, 3);
    }

    public ViewBirdmanHintNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewBirdmanHintNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: the image (slot 3), then the
        // text (slot 2), then the title (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes no variable: nothing is stored or rebound, and the call reports true for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
