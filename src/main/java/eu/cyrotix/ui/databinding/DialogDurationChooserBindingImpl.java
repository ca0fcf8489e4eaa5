/*
 * Builds the duration chooser binding from an inflated layout. mapBindings() collects the root and
 * nine id-listed views into a 10-slot array, and the private constructor passes them in the base
 * class's argument order. No data is bound, so executeBindings() only clears the flag,
 * onFieldChange() ignores every change and setVariable() stores nothing.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class DialogDurationChooserBindingImpl extends DialogDurationChooserBinding {

    /**
     * For example, durationChooserSpinnerDay maps to 7 and bindings[7] is passed as daySpinner,
     * while the week spinner at 6 is passed as weekSpinner.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.durationChooserTitle, 1);
        sViewsWithIds.put(R.id.durationChooserWeekLabel, 2);
        sViewsWithIds.put(R.id.durationChooserDayLabel, 3);
        sViewsWithIds.put(R.id.durationChooserHoursLabel, 4);
        sViewsWithIds.put(R.id.durationChooserMinutesLabel, 5);
        sViewsWithIds.put(R.id.durationChooserSpinnerWeek, 6);
        sViewsWithIds.put(R.id.durationChooserSpinnerDay, 7);
        sViewsWithIds.put(R.id.durationChooserSpinnerHour, 8);
        sViewsWithIds.put(R.id.durationChooserSpinnerMin, 9);
    }

    public long mDirtyFlags = -1L;

    public DialogDurationChooserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogDurationChooserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (AppCompatSpinner) bindings[7], (AppCompatSpinner) bindings[8], (AppCompatSpinner) bindings[9], (AppCompatSpinner) bindings[6], (TextView) bindings[1], (TextView) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 only marks the first pass as pending. executeBindings() clears it, and only
            // invalidateAll() raises it again.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int arg0, Object arg1, int arg2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
