/*
 * Builds the binding for a survey fault card with a CardView root. VIEW_IDS places the image, name
 * and delete button in slots 1 to 3, and the private constructor casts them into the parent's
 * fields. A dirty flag guarded by the object's lock is set by the constructor and invalidateAll
 * (with requestRebind) and cleared by executeBindings.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ListSurveyFaultBindingImpl extends ListSurveyFaultBinding  {

    /**
     * Slots 1 to 3; for example, surveyFaultDeleteBtn is slot 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.surveyFaultImage, 1);
        VIEW_IDS.put(R.id.surveyFaultName, 2);
        VIEW_IDS.put(R.id.surveyFaultDeleteBtn, 3);
    }

    public long mDirtyFlags = -1L;

    public ListSurveyFaultBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 4 entries: the root at slot 0 plus three id slots.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, VIEW_IDS));
    }
    private ListSurveyFaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] goes first as deleteButton. It and bindings[1] are both ImageViews, so
        // swapping them would compile but mix up the fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initializer's -1, so hasPendingBindings() stays true until executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is set.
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
        // Every id is reported as set and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is handled.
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
