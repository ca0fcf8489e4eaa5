/*
 * Binds the home layout by finding its four id-tagged views, passing them to FragmentHomeBinding
 * and tagging the root with this binding. Construction and invalidateAll() both set the flag word
 * to 0x2 and request a pass. That pass only zeroes the word, which ends the pending state that
 * hasPendingBindings() reports.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.home.HomeViewModel;

/**
 * Follows the same pattern as the help binding: there are no observed fields, and executeBindings() clears the
 * flags without touching any view.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Slot numbers for mapBindings(): R.id.homeNavHost lands in slot 1, which the constructor
     * passes as the navigation host, and R.id.homeBirdmanIcon lands in slot 4, which it passes
     * first as the icon.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        FragmentHomeBindingImpl.sViewsWithIds.put(R.id.homeNavHost, 1);
        FragmentHomeBindingImpl.sViewsWithIds.put(R.id.homeBottomNav, 2);
        FragmentHomeBindingImpl.sViewsWithIds.put(R.id.homeCenterGuideline, 3);
        FragmentHomeBindingImpl.sViewsWithIds.put(R.id.homeBirdmanIcon, 4);
    }
    public long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, FragmentHomeBindingImpl.sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets this binding be fetched back from the root view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0L;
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. The value is cast to HomeViewModel and then discarded,
        // so a wrong type throws ClassCastException, null is accepted, and any other id returns
        // false.
        if (1 == variableId) {
            // the layout binds nothing from the model; only its type is checked
            HomeViewModel viewModel = (HomeViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
