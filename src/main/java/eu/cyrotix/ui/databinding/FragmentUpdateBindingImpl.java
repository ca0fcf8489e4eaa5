/*
 * Binds the update screen: a ConstraintLayout root with a content layout, two images and a button,
 * none of which has a binding expression. The constructor maps the four views by id and passes
 * them on. A single pass then clears the lone dirty bit, and setVariable and onFieldChange have
 * nothing to bind.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class FragmentUpdateBindingImpl extends FragmentUpdateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 are found by id and slot 0 is the root, so mapBindings is asked for 5.
        sViewsWithIds.put(R.id.cyrotixLogo, 1);
        sViewsWithIds.put(R.id.cyrotixLogoSubtitle, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.updateButton, 4);
    }

    public FragmentUpdateBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentUpdateBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments go in the parent's order, not slot order: the content from slot 3 comes before
        // the images from slots 1 and 2, then the button from slot 4.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2], (Button) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Marks the only bit, so hasPendingBindings stays true until the first pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id, stores nothing and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
