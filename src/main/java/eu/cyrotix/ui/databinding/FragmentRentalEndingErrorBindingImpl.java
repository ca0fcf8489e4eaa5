/*
 * Binds the rental ending error layout, whose only bound work is underlining the help text with
 * the rental_error_need_help string. Bit 0x1, set by the constructor or by invalidateAll, makes
 * the next executeBindings pass do that. No LiveData or variable is observed.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class FragmentRentalEndingErrorBindingImpl extends FragmentRentalEndingErrorBinding {

    /**
     * Slots 2 to 6 for views reached by id. Slot 0 is the root and slot 1 the help text found by
     * its tag, seven slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rentalErrorCloseBtn, 2);
        sViewsWithIds.put(R.id.rentalErrorTitle, 3);
        sViewsWithIds.put(R.id.rentalErrorPager, 4);
        sViewsWithIds.put(R.id.rentalErrorDots, 5);
        sViewsWithIds.put(R.id.rentalErrorTryAgainBtn, 6);
    }

    public long mDirtyFlags = -1L;

    public FragmentRentalEndingErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentRentalEndingErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.helpText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 is set only here, so the underline in executeBindings() runs on the first pass only.
                mDirtyFlags = 0x1L;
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
        // Every id is accepted and true is returned without anything being stored, so a caller
        // cannot tell that a variable had no effect.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The string is loaded through the help text view's own resources on each pass where
            // bit 0x1 is set.
            eu.cyrotix.base.ui.binding.CustomViewsBinding.underlineText(this.helpText, helpText.getResources().getString(R.string.rental_error_need_help));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Restores bit 0x1, so the next pass underlines the help text again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
