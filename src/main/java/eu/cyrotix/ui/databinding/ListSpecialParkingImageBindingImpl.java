/*
 * Binds a layout whose root is the ImageView itself. mapBindings gets a one-slot array and no id
 * map, so slot 0 is the only view. A dirty flag under the object's lock is set on construction and
 * by invalidateAll, each followed by requestRebind, and reset by executeBindings.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ListSpecialParkingImageBindingImpl extends ListSpecialParkingImageBinding  {

    public long mDirtyFlags = -1L;

    public ListSpecialParkingImageBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // One slot and a null id map, since the root is the only view.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 1, null, null));
    }
    private ListSpecialParkingImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // image is the root, so this clears the root's plain tag.
        this.image.setTag(null);
        // The keyed tag survives the clearing above and lets DataBindingUtil.getBinding(root)
        // return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initializer's -1, so hasPendingBindings() is true until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind; the image is untouched.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
