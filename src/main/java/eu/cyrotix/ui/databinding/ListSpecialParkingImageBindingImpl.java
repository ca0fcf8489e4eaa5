package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ListSpecialParkingImageBindingImpl extends ListSpecialParkingImageBinding  {

    public long mDirtyFlags = -1L;

    public ListSpecialParkingImageBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // One slot and no id map, because slot 0 is the ImageView root.
        this(dataBindingComponent, root, l(dataBindingComponent, root, 1, null));
    }
    private ListSpecialParkingImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // image is the root, so this clears the root's plain tag before the binding is stored
        // under its own key.
        this.image.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initializer's -1, so h() is true until e() runs.
            mDirtyFlags = 1L;
        }
        q();
    }

    @Override
    public void e() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean u(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean m(
        int localFieldId, Object object, int fieldId) {
        return false;
    }
}
