/*
 * Binds the car resign survey to a SurveyResignViewModel in both directions. Five
 * LiveData<Boolean> states drive the checked state of four check boxes and the enabled state of
 * the submit button; each is registered as a local observable whose changes arrive in
 * onFieldChange and set one dirty bit. Clicks go the other way: six callbacks with ids 1 to 6
 * route through onClicked, where check boxes toggle a RentalCancelFault, submit calls resign and
 * back navigates through the dispatcher. executeBindings reads and clears the dirty bits under a
 * lock, then updates only the views whose bits are set.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.domain.model.RentalCancelFault;
import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.surveys.resign.SurveyResignViewModel;

public class FragmentSurveyResignBindingImpl extends FragmentSurveyResignBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two text views need an id lookup; the other slots, 1 to 6, come from their
        // binding tags.
        sViewsWithIds.put(R.id.surveyPreRentalResignTitle, 7);
        sViewsWithIds.put(R.id.surveyPreRentalResignContent, 8);
    }

    /**
     * One click callback per clickable view; the number given to each constructor is the source id
     * onClicked switches on, for example mCallback5 carries id 5 for the back button.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Dirty bits: 0x1 to 0x10 for the five LiveData states in onFieldChange order, 0x20 for a new
     * view model and 0x40 for a full rebind, all guarded by synchronizing on this.
     */
    public long mDirtyFlags = -1L;

    public FragmentSurveyResignBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nine slots: the root at 0, the six clickable views at 1 to 6, and the title and content
        // at 7 and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentSurveyResignBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 5 reserves observer slots 0 to 4 for the LiveData states
        // registered in executeBindings; the view arguments are reordered from slot order, for
        // example backButton from slot 5 and changeOfPlansCheckBox from slot 1.
        super(bindingComponent, root, 5, (Button) bindings[5], (CheckBox) bindings[1], (CheckBox) bindings[4], (Button) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (CheckBox) bindings[2], (CheckBox) bindings[3]);

        // Clears the lookup tags mapBindings used, so these views no longer carry them.
        this.backButton.setTag(null);
        this.changeOfPlansCheckBox.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        this.otherCheckBox.setTag(null);
        this.submitButton.setTag(null);
        this.carTooDamagedCheckBox.setTag(null);
        this.carTooDirtyCheckBox.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback2 = new OnClickListener(this, 2);
        synchronized (this) {
            // 0x40 alone is enough for the first pass: every mask in executeBindings includes it,
            // so all states are read and all listeners attached.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every state in this pass comes from the same view model.
        final SurveyResignViewModel viewModel = this.viewModel;
        // Defaults used when the view model or a LiveData value is null: every box unchecked and
        // submit disabled.
        boolean viewModelChangeOfPlansStateGetValueBoolean = false;
        boolean viewModelCarTooDirtyStateGetValueBoolean = false;
        boolean viewModelOtherReasonStateGetValueBoolean = false;
        boolean viewModelCanResignStateGetValueBoolean = false;
        boolean viewModelCarTooDamagedStateGetValueBoolean = false;
        // 0x7f is the union of all seven bits; any set bit means at least one state may need
        // reading.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is one state bit plus 0x60, so a state is reread when its own LiveData
            // changed, the view model changed or everything was invalidated; for example, after
            // onFieldChange(3, ...) sets 0x8, only the 0x68 blocks run, and only submitButton's
            // enabled state is updated.
            if ((dirtyFlags & 0x61L) != 0) {
                final LiveData<Boolean> viewModelChangeOfPlansState = ((viewModel) != null) ? viewModel.getChangeOfPlansState() : null;
                // Registers the current LiveData in observer slot 0, so its later changes come
                // back through onFieldChange with localFieldId 0; with a null view model, null is
                // registered instead.
                updateLiveDataRegistration(0, viewModelChangeOfPlansState);
                final Boolean viewModelChangeOfPlansStateGetValue = ((viewModelChangeOfPlansState != null) ? viewModelChangeOfPlansState.getValue() : null);
                // safeUnbox turns a null value into false, so an unset LiveData leaves the box
                // unchecked.
                viewModelChangeOfPlansStateGetValueBoolean = ViewDataBinding.safeUnbox(viewModelChangeOfPlansStateGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                final LiveData<Boolean> viewModelCarTooDirtyState = ((viewModel) != null) ? viewModel.getCarTooDirtyState() : null;
                updateLiveDataRegistration(1, viewModelCarTooDirtyState);
                final Boolean viewModelCarTooDirtyStateGetValue = ((viewModelCarTooDirtyState != null) ? viewModelCarTooDirtyState.getValue() : null);
                viewModelCarTooDirtyStateGetValueBoolean = ViewDataBinding.safeUnbox(viewModelCarTooDirtyStateGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                final LiveData<Boolean> viewModelOtherReasonState = ((viewModel) != null) ? viewModel.getOtherReasonState() : null;
                updateLiveDataRegistration(2, viewModelOtherReasonState);
                final Boolean viewModelOtherReasonStateGetValue = ((viewModelOtherReasonState != null) ? viewModelOtherReasonState.getValue() : null);
                viewModelOtherReasonStateGetValueBoolean = ViewDataBinding.safeUnbox(viewModelOtherReasonStateGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                final LiveData<Boolean> viewModelCanResignState = ((viewModel) != null) ? viewModel.getCanResignState() : null;
                updateLiveDataRegistration(3, viewModelCanResignState);
                final Boolean viewModelCanResignStateGetValue = ((viewModelCanResignState != null) ? viewModelCanResignState.getValue() : null);
                viewModelCanResignStateGetValueBoolean = ViewDataBinding.safeUnbox(viewModelCanResignStateGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                final LiveData<Boolean> viewModelCarTooDamagedState = ((viewModel) != null) ? viewModel.getCarTooDamagedState() : null;
                updateLiveDataRegistration(4, viewModelCarTooDamagedState);
                final Boolean viewModelCarTooDamagedStateGetValue = ((viewModelCarTooDamagedState != null) ? viewModelCarTooDamagedState.getValue() : null);
                viewModelCarTooDamagedStateGetValueBoolean = ViewDataBinding.safeUnbox(viewModelCarTooDamagedStateGetValue);
            }
        }
        // Listeners are attached only on a full rebind, not when just the view model or a state
        // changes, since the callbacks read this.viewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.backButton, this.mCallback5);
            // Check boxes get click listeners rather than change listeners, so toggleFault runs
            // only on a user click and not when setChecked below changes a box.
            this.changeOfPlansCheckBox.setOnClickListener(this.mCallback1);
            this.otherCheckBox.setOnClickListener(this.mCallback4);
            CustomViewsBinding.bindSingleClickListener(this.submitButton, this.mCallback6);
            this.carTooDamagedCheckBox.setOnClickListener(this.mCallback2);
            this.carTooDirtyCheckBox.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the box's current
            // state differs, which avoids redundant check-change events.
            CompoundButtonBindingAdapter.setChecked(this.changeOfPlansCheckBox, viewModelChangeOfPlansStateGetValueBoolean);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.otherCheckBox, viewModelOtherReasonStateGetValueBoolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Submit is enabled only while the canResign state is true; a null view model or a
            // null value disables it.
            this.submitButton.setEnabled(viewModelCanResignStateGetValueBoolean);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.carTooDamagedCheckBox, viewModelCarTooDamagedStateGetValueBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.carTooDirtyCheckBox, viewModelCarTooDirtyStateGetValueBoolean);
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
        if (1 == variableId) {
            this.viewModel = (SurveyResignViewModel) variable;
            synchronized (this) {
                // Marks 0x20, which is in every state mask, so the next pass reads and
                // re-registers all five states from the new view model.
                mDirtyFlags |= 0x20L;
            }
            // Tells property-change observers of this binding that variable 1 changed.
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            // Ids other than 1 are refused with false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // the casts check the type of the changed observable
        switch (localFieldId) {
            // localFieldId is the observer slot given to updateLiveDataRegistration; fieldId 0
            // means the LiveData value itself changed, and each case sets that state's bit and
            // returns true so that a rebind is scheduled.
            case 0: {
                final LiveData<?> viewModelChangeOfPlansState = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Any other fieldId is ignored and reports no change.
                return false;
            }
            case 1: {
                final LiveData<?> viewModelCarTooDirtyState = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final LiveData<?> viewModelOtherReasonState = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                final LiveData<?> viewModelCanResignState = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                final LiveData<?> viewModelCarTooDamagedState = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        // An unknown slot reports no change.
        return false;
    }

    @Override
    public final void onClicked(final int sourceId, @Nullable final View callbackArg) {
        // sourceId is the id given to each callback in the constructor; an id outside 1 to 6 does
        // nothing.
        switch(sourceId) {
            // Back goes to going back through the base view model's dispatcher. Nothing
            // happens if either is null.
            case 5: {
                final BaseViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    final NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    final boolean viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);

                    if (viewModelDispatcherJavaLangObjectNull) {
                        viewModelDispatcher.navigateBack();
                    }
                }
                break;
            }
            // Each check box click toggles one RentalCancelFault; a null view model makes the
            // click a no-op.
            case 3: {
                final SurveyResignViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleFault(RentalCancelFault.CAR_TOO_DIRTY);
                }
                break;
            }
            case 1: {
                final SurveyResignViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleFault(RentalCancelFault.CHANGE_OF_PLANS);
                }
                break;
            }
            // Submit calls resign with no check of its own here; only the enabled state bound from
            // canResign governs it in the view.
            case 6: {
                final SurveyResignViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.resign();
                }
                break;
            }
            case 4: {
                final SurveyResignViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleFault(RentalCancelFault.OTHER);
                }
                break;
            }
            case 2: {
                final SurveyResignViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleFault(RentalCancelFault.CAR_TOO_DAMAGED);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getChangeOfPlansState()
        flag 1 (0x2L): viewModel.getCarTooDirtyState()
        flag 2 (0x4L): viewModel.getOtherReasonState()
        flag 3 (0x8L): viewModel.getCanResignState()
        flag 4 (0x10L): viewModel.getCarTooDamagedState()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the full-rebind bit only; since 0x40 is in every mask, the next pass
            // redoes all states and listeners.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }
}
