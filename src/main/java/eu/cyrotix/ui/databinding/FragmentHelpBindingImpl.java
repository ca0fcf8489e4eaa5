/*
 * Binds the help screen layout: the constructor looks up thirteen views by id, hands them to
 * FragmentHelpBinding, registers itself on the root view and schedules one binding pass. The flag
 * word only records whether that pass is still due, which is what hasPendingBindings() reports. A
 * view model can be passed in under variable id 1, but it is neither stored nor observed, so later
 * model changes never reach the views.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;

/**
 * Binding for the help layout. It has no observed fields and binds nothing, so executeBindings() only clears the
 * pending flags and never touches a view.
 */
public class FragmentHelpBindingImpl extends FragmentHelpBinding  {

    /**
     * Maps each layout id to its slot in the array mapBindings() returns, with slot 0 left for the
     * root. For example, R.id.helpCall goes to slot 10, and the constructor passes that slot to
     * the superclass as its first view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpTitle, 1);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpChat, 2);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpChatIcon, 3);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpChatLabel, 4);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpChatHint, 5);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpEmail, 6);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpEmailIcon, 7);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpEmailLabel, 8);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpEmailHint, 9);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpCall, 10);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpCallIcon, 11);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpCallLabel, 12);
        FragmentHelpBindingImpl.sViewsWithIds.put(R.id.helpCallHint, 13);
    }
    public long mDirtyFlags = -1L;

    public FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indices 0 to 13: the root plus the thirteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, FragmentHelpBindingImpl.sViewsWithIds));
    }
    private FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings() returning true until the first executeBindings() pass clears it.
                this.mDirtyFlags = 0x2L;
        }
        // Asks the library to run the pending pass later instead of binding inside the
        // constructor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction, or from invalidateAll(), until the next executeBindings()
     * sets the flags back to zero.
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
     * Nothing is registered for observation, so no field change can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted, and any other id returns false. A null value
        // passes the cast, but an object that is not a BaseViewModel throws ClassCastException.
        if (1 == variableId) {
            // the layout binds nothing from the model; only its type is checked
            BaseViewModel viewModel = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Restores the same 0x2 marker the constructor sets and schedules another pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
