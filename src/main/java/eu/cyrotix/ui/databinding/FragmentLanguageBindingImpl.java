/*
 * Binds the language picker layout: the constructor finds ten views by id, passes them to
 * FragmentLanguageBinding, tags the root with this binding and schedules one pass. The pending
 * marker here is bit 0x1, not 0x2, and both the constructor and invalidateAll() set it. The pass
 * simply zeroes it, and no variable is read and nothing is observed.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

/**
 * Has no view model variable and no observed fields, so executeBindings() only clears the flags.
 */
public class FragmentLanguageBindingImpl extends FragmentLanguageBinding  {

    /**
     * Each id gets the slot the constructor reads. R.id.languageEn is slot 5, passed as enLayout,
     * with its button in slot 6 and its label in slot 7. The Polish row uses slots 2 to 4 and the
     * Ukrainian row uses slots 8 to 10.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        FragmentLanguageBindingImpl.sViewsWithIds.put(R.id.languageTitle, 1);
        FragmentLanguageBindingImpl.sViewsWithIds.put(R.id.languagePl, 2);
        FragmentLanguageBindingImpl.sViewsWithIds.put(R.id.languagePlBtn, 3);
        FragmentLanguageBindingImpl.sViewsWithIds.put(R.id.languagePolishLabel, 4);
        FragmentLanguageBindingImpl.sViewsWithIds.put(R.id.languageEn, 5);
        FragmentLanguageBindingImpl.sViewsWithIds.put(R.id.languageEnBtn, 6);
        FragmentLanguageBindingImpl.sViewsWithIds.put(R.id.languageEnglishLabel, 7);
        FragmentLanguageBindingImpl.sViewsWithIds.put(R.id.languageUk, 8);
        FragmentLanguageBindingImpl.sViewsWithIds.put(R.id.languageUkBtn, 9);
        FragmentLanguageBindingImpl.sViewsWithIds.put(R.id.ukrainianLabel, 10);
    }
    public long mDirtyFlags = -1L;

    public FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root LinearLayout at 0 and the ten ids at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, FragmentLanguageBindingImpl.sViewsWithIds));
    }
    private FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // executeBindings() never reads these bits. The value only keeps hasPendingBindings() returning true until the
                // first pass.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0L;
        }
    }

    /**
     * Reports true from construction, or from invalidateAll(), until executeBindings() zeroes the
     * flags.
     */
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
     * No observable is registered, so there is never a field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Restores the 0x1 marker and schedules another pass, which again only clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
