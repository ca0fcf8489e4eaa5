/*
 * Binds the prepaid registration layout, which has no binding expressions. It finds the views,
 * marks itself pending and clears that mark on the first pass. The view model passed under id 1 is
 * accepted but neither stored nor observed, so nothing on screen changes through this binding
 * after creation.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidViewModel;

public class FragmentRegisterPrepaidBindingImpl extends FragmentRegisterPrepaidBinding {

    /**
     * Slots 1 to 5 for the views named here. Slot 0 is the root layout, which gives the six slots
     * mapBindings is asked for.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.registerPrepaidTitle, 1);
        sViewsWithIds.put(R.id.registerPrepaidContent, 2);
        sViewsWithIds.put(R.id.registerPrepaidRecycler, 3);
        sViewsWithIds.put(R.id.paymentSafetyInfoImage, 4);
        sViewsWithIds.put(R.id.paymentSafetyInfo, 5);
    }

    public long mDirtyFlags = -1L;

    public FragmentRegisterPrepaidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentRegisterPrepaidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no LiveData slots, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 is the only bit ever set. It just keeps hasPendingBindings() true until the first executeBindings() pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // the view model is accepted but nothing in the layout is bound to it
            RegisterPrepaidViewModel viewModel = (RegisterPrepaidViewModel) variable;
        }
        else {
            // Any id other than 1 is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending mask; no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the pending bit again, so hasPendingBindings reports true until the next pass
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
