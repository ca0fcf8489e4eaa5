/*
 * Binds a static layout of nine text views under a root LinearLayout. The constructor maps the
 * views by id, hands them to the parent constructor and schedules one binding pass. Because the
 * layout has no expressions, executeBindings only clears the dirty bits, and setVariable accepts
 * id 1 without marking anything dirty.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;

public class FragmentSurveyReasonDescriptionBindingImpl extends FragmentSurveyReasonDescriptionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
        // slots run from 1 to 9 and match the count of 10 passed to mapBindings.
        sViewsWithIds.put(R.id.surveyPreRentalReportDescriptionTitle, 1);
        sViewsWithIds.put(R.id.externalDamageTitle, 2);
        sViewsWithIds.put(R.id.externalDamageContent, 3);
        sViewsWithIds.put(R.id.internalDamageTitle, 4);
        sViewsWithIds.put(R.id.internalDamageContent, 5);
        sViewsWithIds.put(R.id.dirtyBodyworkTitle, 6);
        sViewsWithIds.put(R.id.dirtyBodyworkContent, 7);
        sViewsWithIds.put(R.id.dirtyInteriorTitle, 8);
        sViewsWithIds.put(R.id.dirtyInteriorContent, 9);
    }

    public FragmentSurveyReasonDescriptionBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentSurveyReasonDescriptionBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The parent's parameter order differs from slot order: for example, the first argument,
        // dirtyBodyworkContent, comes from slot 7 and the last, the description title, from slot
        // 1.
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x2 has no view work attached; it only keeps hasPendingBindings true until the
            // first executeBindings clears it.
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // A value that is not a BaseViewModel fails the cast with ClassCastException; null passes,
        // and in either case nothing is marked dirty.
        if (1 == variableId) {
            // the layout binds nothing from the view model; only its type is checked
            final BaseViewModel viewModel = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
