/*
 * Binds the settings layout to SettingsViewModel with three dirty bits. 0x1 is set when the
 * registrationFinished LiveData changes, 0x2 when setVariable() swaps the viewModel, and 0x4 for a
 * full rebind from the constructor or invalidateAll(). executeBindings() reads
 * registrationFinished on any of these bits and uses it to enable and fade item2Text and
 * item5Text. The five single-click listeners are attached only on a 0x4 pass, and each carries a
 * source id that onClicked() turns into a call on the viewModel's NavigationDispatcher.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.settings.SettingsViewModel;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnClickListener.Listener {

    /**
     * Gives the two views without binding expressions fixed slots 6 and 7; the constructor passes
     * slot 7 as item6Text and slot 6 as the settings title.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.settingsTitle, 6);
        viewIdIndexes.put(R.id.settingAppVersionText, 7);
    }
    /**
     * Source ids 1 to 5 are fixed in the constructor. onClicked() maps 1 to profiles, 2 to change
     * password, 3 to language, 4 to agreements and 5 to privacy.
     */
    public final View.OnClickListener fifthClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener fourthClickListener;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    public long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 8 slots: the root LinearLayout at 0, five clickable items at 1 to 5, and the
        // two viewIdIndexes views at 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, registrationFinished, is at registration slot 0. Item order follows
        // layout slots, so item1Text comes from slot 3 and item2Text from slot 1.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // Clears the tags of the bound views and of the root layout after mapBindings() has
        // collected them.
        this.item1Text.setTag(null);
        this.item2Text.setTag(null);
        this.item3Text.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.item4Text.setTag(null);
        this.item5Text.setTag(null);
        root.setTag(R.id.dataBinding, this);
        fifthClickListener = new OnClickListener(this, 5);
        thirdClickListener = new OnClickListener(this, 3);
        fourthClickListener = new OnClickListener(this, 4);
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
        // 0x4 requests binding of everything, including the click listeners
        synchronized(this) {
            // 0x4 also satisfies the 0x7 checks in executeBindings(), so the first pass both binds the listeners
            // and reads registrationFinishedLive.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing in one synchronized block keeps bits set during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelRegistrationFinishedLive = null;
        boolean viewModelRegistrationFinishedLiveGetValue1 = false;
        SettingsViewModel viewModel = this.viewModel;
        Boolean viewModelRegistrationFinishedLiveGetValue = null;
        float viewModelRegistrationFinishedLiveGetValue2 = 0f;

        // Any of the three bits re-reads registrationFinished, so a new viewModel or a full rebind
        // also re-registers slot 0 against the current LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelRegistrationFinishedLive = viewModel.getRegistrationFinished();
            }
            updateLiveDataRegistration(0, viewModelRegistrationFinishedLive);

            if (viewModelRegistrationFinishedLive != null) {
                viewModelRegistrationFinishedLiveGetValue = viewModelRegistrationFinishedLive.getValue();
            }
            // A null viewModel, LiveData or value unboxes to false, so the gated items stay
            // disabled at alpha 0.5 until a true value arrives.
            viewModelRegistrationFinishedLiveGetValue1 = ViewDataBinding.safeUnbox(viewModelRegistrationFinishedLiveGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRegistrationFinishedLiveGetValue1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Items that need a finished registration are dimmed until then
            viewModelRegistrationFinishedLiveGetValue2 = (viewModelRegistrationFinishedLiveGetValue1) ? (float) 1.0f : (float) 0.5f;
        }
        // A setVariable() pass (0x2) keeps the existing listeners; they read this.viewModel when
        // clicked, so they follow the new viewModel.
        if ((dirtyFlags & 0x4L) != 0) {
            // Pairs are: item1Text with id 3 (language), item2Text with id 1 (profiles), item3Text
            // with id 4 (agreements), item4Text with id 5 (privacy), and item5Text with id 2
            // (change password).
            CustomViewsBinding.bindSingleClickListener(this.item1Text, thirdClickListener);
            CustomViewsBinding.bindSingleClickListener(this.item2Text, firstClickListener);
            CustomViewsBinding.bindSingleClickListener(this.item3Text, fourthClickListener);
            CustomViewsBinding.bindSingleClickListener(this.item4Text, fifthClickListener);
            CustomViewsBinding.bindSingleClickListener(this.item5Text, secondClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setAlpha() exists from API level 11, so older builds get only the enabled state.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.item2Text.setAlpha(viewModelRegistrationFinishedLiveGetValue2);
                this.item5Text.setAlpha(viewModelRegistrationFinishedLiveGetValue2);
            }
            // Only item2Text (profiles) and item5Text (change password) depend on
            // registrationFinished; the enabled state of the other items is not touched here.
            this.item2Text.setEnabled(viewModelRegistrationFinishedLiveGetValue1);
            this.item5Text.setEnabled(viewModelRegistrationFinishedLiveGetValue1);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Each case null-checks both the viewModel and its dispatcher, so a click with no
        // viewModel or no dispatcher does nothing, as does an unknown sourceId.
        switch(sourceId) {
            case 5: {
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.toPrivacy();
                    }
                }
                break;
            }
            case 3: {
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.settingsToLanguage();
                    }
                }
                break;
            }
            case 4: {
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.settingsToAgreements();
                    }
                }
                break;
            }
            case 1: {
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.settingsToProfiles();
                    }
                }
                break;
            }
            case 2: {
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.settingsToChangePassword();
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 exists; any other slot returns false without touching the flags.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. A value that is not a SettingsViewModel throws
        // ClassCastException, and other ids return false.
        if (1 == variableId) {
            this.viewModel = (SettingsViewModel) variable;
            synchronized(this) {
                // 0x2 hits the 0x7 mask, so the next pass re-reads registrationFinished from the
                // new viewModel but leaves the click listeners in place.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, which both rebinds the listeners and re-reads
            // registrationFinished.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
