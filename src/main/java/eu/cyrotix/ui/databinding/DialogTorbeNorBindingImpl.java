/*
 * Wires the two buttons of the TorbeNor dialog to its view model. The constructor maps six slots,
 * clears the button tags and creates one callback per button, with source ids 1 and 2. It then
 * schedules a first pass, which attaches mCallback1 to primaryButton and mCallback2 to
 * secondaryButton. onClicked dispatches on the source id and reads the view model at click time,
 * so a new view model needs no listener rebinding. The dirty flags, guarded by synchronized(this),
 * are the state shared by setViewModel and executeBindings.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

public class DialogTorbeNorBindingImpl extends DialogTorbeNorBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Only the three non-button views are listed here. Slot 0 is the root, and slots 1 and 2 are
     * the buttons, which the constructor reads without this map.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.birdmanImage, 3);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.preRentalDialogTitle, 4);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.preRentalDialogContent, 5);
    }
    /**
     * Source id 2, bound to secondaryButton; in onClicked it leads to the torbeNorToFaults
     * navigation.
     */
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1, bound to primaryButton; in onClicked it leads to skipSurvey.
     */
    public final android.view.View.OnClickListener mCallback1;

    public DialogTorbeNorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogTorbeNorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        mCallback2 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 2);
        mCallback1 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        // Called after both callbacks exist, so the first pass binds non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 holds the view model
        if (1 == variableId) {
            // Delegates so that the view model is stored and flagged exactly as in a direct
            // setViewModel call. A value of another type throws ClassCastException.
            setViewModel((eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 only schedules a pass. executeBindings acts on 0x2 alone, so that pass just
            // clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the lock means bits set during the pass trigger a later
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2 and both listeners get attached. After
        // setViewModel they are 0x1 and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.primaryButton, mCallback1);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.secondaryButton, mCallback2);
        }
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Any id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel viewModel = mViewModel;
                eu.cyrotix.ui.navigation.NavigationDispatcher viewModelDispatcher = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        // Rental id, start date and car id are read from the view model at the
                        // moment of the click. With no view model or no dispatcher, the click does
                        // nothing.
                        viewModelDispatcher.torbeNorToFaults(viewModel.getRentalId(), viewModel.getStartedDate(), viewModel.getCarId(), "");
                    }
                }
                break;
            }
            case 1: {
                eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // This path needs only a non-null view model; no dispatcher is involved.
                    viewModel.skipSurvey();
                }
                break;
            }
        }
    }
    // bit 0x1: view model set, bit 0x2: initial binding pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
