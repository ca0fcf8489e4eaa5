/*
 * Binds the end-of-migration layout: the constructor finds the views, creates a click listener
 * with callback id 1 and schedules the first pass. That pass, and any pass after invalidateAll(),
 * attaches the listener to the continue button. A click then reads the current model and asks its
 * dispatcher to go to the map. setVariable(1, ...) stores the model but changes no view.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

/**
 * Has one click listener and one view model variable. There are no observed fields, so onFieldChange() always
 * returns false.
 */
public class FragmentMigrationEndBindingImpl extends FragmentMigrationEndBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Slots 2 to 5 come from these ids. Slot 1, the continue button, and slot 0, the root
     * LinearLayout, are filled by the lookup without entries here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        FragmentMigrationEndBindingImpl.sViewsWithIds.put(R.id.birdmanImage, 2);
        FragmentMigrationEndBindingImpl.sViewsWithIds.put(R.id.endMigrationTitle, 3);
        FragmentMigrationEndBindingImpl.sViewsWithIds.put(R.id.endMigrationContent, 4);
        FragmentMigrationEndBindingImpl.sViewsWithIds.put(R.id.endMigrationInfo, 5);
    }
    public long mDirtyFlags = -1L;
    public final android.view.View.OnClickListener continueClickListener;

    public FragmentMigrationEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, FragmentMigrationEndBindingImpl.sViewsWithIds));
    }
    private FragmentMigrationEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.continueButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is what onClicked() receives, although the handler does not check it.
        this.continueClickListener = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        synchronized(this) {
                // 0x2 is the first-binding bit. Bit 0x1 marks the view model, which executeBindings() does not
                // check.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only passes carrying bit 0x2, from the constructor or invalidateAll(), attach the
        // listener. A pass caused by setVariable() sets only 0x1 and does nothing.
        if ((dirtyFlags & 0x2L) != 0L) {
            CustomViewsBinding.bindSingleClickListener(this.continueButton, continueClickListener);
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
        if (1 == variableId) {
            // An object that is not a BaseViewModel throws ClassCastException. Null is accepted
            // and makes later clicks do nothing.
            this.mViewModel = (BaseViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The callback id is ignored because there is only one listener. The model is read at click
     * time, so a model set after the first pass is still the one used.
     */
    @Override
    public final void onClicked(int _internalCallbackSourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.dispatcher
        NavigationDispatcher viewModelDispatcher = null;
        // viewModel
        BaseViewModel viewModel = mViewModel;
        // viewModel.dispatcher != null
        boolean viewModelDispatcherJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelDispatcher = (viewModel.getDispatcher());

            viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);
            // Navigation happens only when both the model and its dispatcher are non-null;
            // otherwise the click has no effect.
            if (viewModelDispatcherJavaLangObjectNull) {




                viewModelDispatcher.goToMap(false, true, false);
            }
        }
    }

    /**
     * Sets 0x2 so that the next pass attaches the click listener again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
