/*
 * Builds the binding for a fault reason row with a LinearLayout root. mapBindings uses VIEW_IDS to
 * place name, description and radio button in slots 1 to 3, and the private constructor casts them
 * into the parent's fields. The only state is a dirty flag under the object's lock, raised at
 * construction and by invalidateAll (both call requestRebind) and cleared by executeBindings.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ListSurveyFaultReasonBindingImpl extends ListSurveyFaultReasonBinding  {

    /**
     * Slots 1 to 3; for example, surveyReasonRadioBtn is slot 3 and becomes the RadioButton.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.surveyReasonName, 1);
        VIEW_IDS.put(R.id.surveyReasonDescription, 2);
        VIEW_IDS.put(R.id.surveyReasonRadioBtn, 3);
    }

    public long mDirtyFlags = -1L;

    public ListSurveyFaultReasonBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 4 entries: slot 0 for the root plus three id slots.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, VIEW_IDS));
    }
    private ListSurveyFaultReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] and bindings[1] are both TextViews; the order must stay description first,
        // then name, or the two fields swap silently.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initializer's -1, so hasPendingBindings() stays true until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind writes nothing and only ends the pending state.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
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
