/*
 * Connects the menu layout's views to a MenuViewViewModel. The constructor pulls 38 views out of
 * the inflated tree, creates six click listeners and marks everything dirty. When a LiveData
 * changes, onFieldChange sets one bit of mDirtyFlags for that field; setViewModel sets bit 0x80
 * and invalidateAll sets bit 0x100. executeBindings later takes and clears those bits under the
 * lock, re-reads only the LiveData whose masks match, and writes text, visibility and enabled
 * state into the views. Clicks come back through onClicked with the listener's id and become
 * dispatcher navigation or a view-model update, reading mViewModel at click time.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.generated.callback.OnClickListener;

/**
 * Binds the menu layout to a MenuViewViewModel. It observes seven LiveData fields and routes six
 * click callbacks back through onClicked.
 */
public class ViewMenuBindingImpl extends ViewMenuBinding implements OnClickListener.Listener {

    /**
     * Maps the layout id of each view that has an id but no bound expression to its slot in the
     * bindings array. Slots 16 to 37 are used, which is why mapBindings is sized 38. Slots 0 to 15
     * hold the root and the views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, menuClose lands in slot 16, and the private constructor casts bindings[16]
        // to ImageView, so the slot numbers here and the casts there must agree.
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuClose, 16);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuBridman, 17);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuWelcome, 18);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuProfileTabs, 19);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privateTab, 20);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.businessTab, 21);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.corpoTab, 22);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privateRentalsAndReservationImage, 23);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privateRentalsAndReservationLabel, 24);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privatePromotionsImage, 25);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privatePromotionsLabel, 26);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privateInvoicesImage, 27);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privateInvoicesLabel, 28);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privateSettingsImage, 29);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.privateSettingsLabel, 30);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuRules, 31);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuPrices, 32);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuFAQ, 33);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuFacebook, 34);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuInstagram, 35);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuYouTube, 36);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.menuTikTok, 37);
    }
    /**
     * Bit set of pending work. Bits 0x1 to 0x40 are the seven LiveData fields in onFieldChange
     * order, 0x80 means a new view model and 0x100 means a full invalidation. It starts at -1 (all
     * bits set), so hasPendingBindings is true even before the constructor's invalidateAll narrows
     * it to 0x100.
     */
    public long mDirtyFlags = -1L;
    /**
     * Bound view in slot 4 that is declared in this class rather than in ViewMenuBinding;
     * executeBindings shows or hides it with the getProfilesData result.
     */
    public final android.widget.FrameLayout frameLayout;
    /**
     * Bound view in slot 8; executeBindings shows or hides it together with titleText and
     * menuList.
     */
    public final android.view.View dividerView;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * Each callback's id must match a case in onClicked, or its click does
     * nothing.
     */
    public final View.OnClickListener mCallback6;
    /**
     * executeBindings attaches callback 1 to frame3, 2 to frame2, 3 to frame1, 4 to frame4, 5 to
     * actionButton and 6 to label3, so a listener's number does not follow the frame numbers.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public ViewMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds the 38-slot view array first, because the private constructor needs finished
        // views to cast and hand to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    private ViewMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields: the ids given to
        // updateLiveDataRegistration (0 to 6) and the onFieldChange cases must stay below it. Each
        // index must point at a view of the cast type and follow the superclass constructor's
        // parameter order. For example, bindings[21] is businessTab per sViewsWithIds and is cast
        // to TabItem; a wrong index fails here with a ClassCastException.
        super(bindingComponent, root, 7
            , (com.google.android.material.tabs.TabItem) bindings[21]
            , (com.google.android.material.tabs.TabItem) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.tabs.TabItem) bindings[20]
            );
        // Clears the tags of the bound views now that they sit in the array, which leaves each
        // view's plain tag free for other code.
        this.label9.setTag(null);
        this.frame1.setTag(null);
        this.frame2.setTag(null);
        this.frame3.setTag(null);
        this.frame4.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.linearContainer.setTag(null);
        this.menuList.setTag(null);
        this.titleText.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // These two are final fields of this class, so they must be assigned here, after the
        // superclass has received the rest of the views.
        this.frameLayout = (android.widget.FrameLayout) bindings[4];
        this.frameLayout.setTag(null);
        this.actionButton.setTag(null);
        this.dividerView = (android.view.View) bindings[8];
        this.dividerView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks for it, so the binding can be found again from the root view.
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        // listeners
        mCallback6 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 6);
        mCallback1 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Schedules the first pass so the views show the model's state, or the null-model
        // defaults, without waiting for a LiveData change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them in. Bit 0x100 is in every block's mask
                // in executeBindings, so this one bit re-runs all of them and also re-attaches the
                // click listeners, which only 0x100 triggers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((eu.cyrotix.ui.menu.MenuViewViewModel) variable);
        }
        else {
            // Any other variable id is left unset and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(eu.cyrotix.ui.menu.MenuViewViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass scheduled below reads the
        // new model. A null model is accepted: every LiveData read then yields null, and the
        // registrations to the old model's LiveData are dropped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable id 1 changed, then asks for a rebind.
        // Bit 0x80 is in all seven field masks, so every LiveData is re-read from the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Switches on the local field id passed to updateLiveDataRegistration: 0 getUserNameData,
        // 1 getProfileEnabledData, 2 getProfilesData, 3 getPhoneNumberData, 4
        // getProfileCheckedData, 5 getCorporateSelectedData, 6 getAccessAllowedData. Returning
        // true makes the base class schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowFrames((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProfiles((androidx.lifecycle.LiveData<eu.cyrotix.domain.models.Profiles>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMenuVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowTab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelActionEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks a bit. Each of these handlers sets its own bit, from 0x1 for field
        // 0 up to 0x40 for field 6, so the next pass re-reads just the LiveData that changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFrames(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowFrames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfiles(androidx.lifecycle.LiveData<eu.cyrotix.domain.models.Profiles> ViewModelProfiles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTab(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being written sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.Boolean viewModelActionEnabledGet = null;
        java.lang.String viewModelSubtitleGet = null;
        int viewModelProfilesGetEmpty = 0;
        boolean viewModelProfilesEmpty = false;
        int viewModelMenuVisibleGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowFramesGet = null;
        int viewModelShowTabGetViewVISIBLEViewGONE = 0;
        int viewModelTitleGetIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowFrames = null;
        int viewModelShowFramesGetViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowTab = null;
        java.lang.Boolean viewModelShowTabGet = null;
        int viewModelShowFramesGetViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        int viewModelSubtitleGetIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<eu.cyrotix.domain.models.Profiles> viewModelProfiles = null;
        boolean viewModelActionEnabledGetBoolean0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelActionEnabled = null;
        java.lang.Boolean viewModelMenuVisibleGet = null;
        eu.cyrotix.domain.models.Profiles viewModelProfilesGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMenuVisible = null;
        // Reads mViewModel once, so every block below uses the same model even if setViewModel
        // runs during the pass.
        eu.cyrotix.ui.menu.MenuViewViewModel viewModel = mViewModel;

        // 0x1ff covers all nine bits. Each inner mask is the field's own bit plus 0x80 and 0x100;
        // for example, 0x181 = 0x100 | 0x80 | 0x1 for getUserNameData.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getUserNameData();
                    }
                    // Registers field 0 on this LiveData, or drops the old registration when it is
                    // null, so later value changes reach onChangeViewModelTitle through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelTitle);


                    // A null LiveData or null value leaves viewModelTitleGet null, and the test
                    // below treats null as not empty. So goneIfFalse gets true for null or "abc",
                    // and false only for "".
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }


                    // visible unless the title is empty
                    viewModelTitleGetIsEmptyViewVISIBLEViewGONE = eu.cyrotix.ui.binding.Converters.goneIfFalse(!(viewModelTitleGet != null ? viewModelTitleGet.isEmpty() : false));
            }

            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFrames
                        viewModelShowFrames = viewModel.getProfileEnabledData();
                    }
                    // Field 1: a single getProfileEnabledData value drives two opposite visibility
                    // results.
                    updateLiveDataRegistration(1, viewModelShowFrames);


                    // safeUnbox turns a null Boolean into false. So a missing value gives the
                    // direct result goneIfFalse(false) and the inverted one goneIfFalse(true); a
                    // true value gives the reverse.
                    if (viewModelShowFrames != null) {
                        // read viewModel.showFrames.getValue()
                        viewModelShowFramesGet = viewModelShowFrames.getValue();
                    }


                    // read eu.cyrotix.ui.binding.Converters.goneIfFalse(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showFrames.getValue()))
                    viewModelShowFramesGetViewVISIBLEViewGONE = eu.cyrotix.ui.binding.Converters.goneIfFalse((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFramesGet)));
                    // read eu.cyrotix.ui.binding.Converters.goneIfFalse(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showFrames.getValue()))
                    viewModelShowFramesGetViewGONEViewVISIBLE = eu.cyrotix.ui.binding.Converters.goneIfFalse(!(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFramesGet)));
            }

            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profiles
                        viewModelProfiles = viewModel.getProfilesData();
                    }
                    // Field 2: registers getProfilesData so a new Profiles value re-runs this
                    // block.
                    updateLiveDataRegistration(2, viewModelProfiles);


                    if (viewModelProfiles != null) {
                        // read viewModel.profiles.getValue()
                        viewModelProfilesGet = viewModelProfiles.getValue();
                    }


                    // A null Profiles leaves viewModelProfilesEmpty false, the same as getEmpty()
                    // returning false. In both cases goneIfFalse gets true; only getEmpty()
                    // returning true passes false.
                    if (viewModelProfilesGet != null) {
                        // read viewModel.profiles.getValue().getEmpty()
                        viewModelProfilesEmpty = viewModelProfilesGet.getEmpty();
                    }


                    // read eu.cyrotix.ui.binding.Converters.goneIfFalse(!viewModel.profiles.getValue().getEmpty())
                    viewModelProfilesGetEmpty = eu.cyrotix.ui.binding.Converters.goneIfFalse(!(viewModelProfilesEmpty));
            }

            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getPhoneNumberData();
                    }
                    // Field 3: getPhoneNumberData feeds label9.
                    updateLiveDataRegistration(3, viewModelSubtitle);


                    // Uses the same null-as-not-empty rule as the getUserNameData block: null or
                    // "abc" passes true to goneIfFalse, and "" passes false.
                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGet = viewModelSubtitle.getValue();
                    }


                    // visible unless the subtitle is empty
                    viewModelSubtitleGetIsEmptyViewVISIBLEViewGONE = eu.cyrotix.ui.binding.Converters.goneIfFalse(!(viewModelSubtitleGet != null ? viewModelSubtitleGet.isEmpty() : false));
            }

            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuVisible
                        viewModelMenuVisible = viewModel.getProfileCheckedData();
                    }
                    // Field 4: getProfileCheckedData; a null value unboxes to false.
                    updateLiveDataRegistration(4, viewModelMenuVisible);


                    if (viewModelMenuVisible != null) {
                        // read viewModel.menuVisible.getValue()
                        viewModelMenuVisibleGet = viewModelMenuVisible.getValue();
                    }


                    // read eu.cyrotix.ui.binding.Converters.goneIfFalse(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.menuVisible.getValue()))
                    viewModelMenuVisibleGetViewVISIBLEViewGONE = eu.cyrotix.ui.binding.Converters.goneIfFalse((androidx.databinding.ViewDataBinding.safeUnbox(viewModelMenuVisibleGet)));
            }

            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTab
                        viewModelShowTab = viewModel.getCorporateSelectedData();
                    }
                    // Field 5: getCorporateSelectedData; a null value unboxes to false.
                    updateLiveDataRegistration(5, viewModelShowTab);


                    if (viewModelShowTab != null) {
                        // read viewModel.showTab.getValue()
                        viewModelShowTabGet = viewModelShowTab.getValue();
                    }


                    // read eu.cyrotix.ui.binding.Converters.goneIfFalse(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTab.getValue()))
                    viewModelShowTabGetViewVISIBLEViewGONE = eu.cyrotix.ui.binding.Converters.goneIfFalse((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTabGet)));
            }

            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionEnabled
                        viewModelActionEnabled = viewModel.getAccessAllowedData();
                    }
                    // Field 6: getAccessAllowedData; a null model, LiveData or value leaves the
                    // button disabled, because safeUnbox yields false.
                    updateLiveDataRegistration(6, viewModelActionEnabled);


                    if (viewModelActionEnabled != null) {
                        // read viewModel.actionEnabled.getValue()
                        viewModelActionEnabledGet = viewModelActionEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.actionEnabled.getValue())
                    viewModelActionEnabledGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionEnabledGet);
            }
        }
        // Each write below runs under the same mask that computed its value above, so a view is
        // never set from a local still at its initial default.
        if ((dirtyFlags & 0x190L) != 0) {

            // One getProfileCheckedData result shows or hides titleText, menuList and dividerView
            // together.
            this.titleText.setVisibility(viewModelMenuVisibleGetViewVISIBLEViewGONE);
            this.menuList.setVisibility(viewModelMenuVisibleGetViewVISIBLEViewGONE);
            this.dividerView.setVisibility(viewModelMenuVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full invalidation, from the constructor or a later invalidateAll;
            // setViewModel does not re-attach listeners, and each callback reads mViewModel when
            // clicked. actionButton gets 5 (mapToHelp), label3 gets 6, frame1 gets 3
            // (mapToInvoiceList), frame2 gets 2 (toPromotions), frame3 gets 1
            // (mapToRentalsAndReservations) and frame4 gets 4 (mapToSettings).
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.actionButton, mCallback5);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.label3, mCallback6);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.frame1, mCallback3);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.frame2, mCallback2);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.frame3, mCallback1);
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(this.frame4, mCallback4);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.actionButton.setEnabled(viewModelActionEnabledGetBoolean0);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // actionButton and label2 take the inverted getProfileEnabledData result, while frame3
            // and frame4 take the direct one, so exactly one of the two groups passes true to
            // goneIfFalse.
            this.actionButton.setVisibility(viewModelShowFramesGetViewGONEViewVISIBLE);
            this.label2.setVisibility(viewModelShowFramesGetViewGONEViewVISIBLE);
            this.frame3.setVisibility(viewModelShowFramesGetViewVISIBLEViewGONE);
            this.frame4.setVisibility(viewModelShowFramesGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, viewModelTitleGet);
            // The text and its visibility come from the same getUserNameData value read in this
            // pass.
            this.label1.setVisibility(viewModelTitleGetIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The three profile views share one result, so they always appear and disappear
            // together.
            this.frameLayout.setVisibility(viewModelProfilesGetEmpty);
            this.label4.setVisibility(viewModelProfilesGetEmpty);
            this.linearContainer.setVisibility(viewModelProfilesGetEmpty);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label9, viewModelSubtitleGet);
            this.label9.setVisibility(viewModelSubtitleGetIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // frame1 and frame2 follow getCorporateSelectedData, with null counting as false.
            this.frame1.setVisibility(viewModelShowTabGetViewVISIBLEViewGONE);
            this.frame2.setVisibility(viewModelShowTabGetViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Cases 1, 3, 4 and 5 differ only in the dispatcher method they call. Each does nothing
        // when the model or its dispatcher is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                eu.cyrotix.ui.menu.MenuViewViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                eu.cyrotix.ui.navigation.NavigationDispatcher viewModelDispatcher = null;
                boolean viewModelDispatcherJavaLangObjectNull = false;

                if (viewModelNotNull) {
                    // read viewModel.dispatcher
                    viewModelDispatcher = viewModel.getDispatcher();
                    viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);
                }
                if (viewModelDispatcherJavaLangObjectNull) {

                    viewModelDispatcher.mapToRentalsAndReservations();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                eu.cyrotix.ui.menu.MenuViewViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;


                if (viewModelNotNull) {


                    // Logs the click_promotions event with null parameters before calling
                    // toPromotions, so the event is recorded ahead of the navigation call.
                    viewModel.getAnalytics().logEvent("click_promotions", null);
                    viewModel.getDispatcher().toPromotions();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                eu.cyrotix.ui.menu.MenuViewViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                eu.cyrotix.ui.navigation.NavigationDispatcher viewModelDispatcher = null;
                boolean viewModelDispatcherJavaLangObjectNull = false;

                if (viewModelNotNull) {
                    // read viewModel.dispatcher
                    viewModelDispatcher = viewModel.getDispatcher();
                    viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);
                }
                if (viewModelDispatcherJavaLangObjectNull) {

                    viewModelDispatcher.mapToInvoiceList();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                eu.cyrotix.ui.menu.MenuViewViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                eu.cyrotix.ui.navigation.NavigationDispatcher viewModelDispatcher = null;
                boolean viewModelDispatcherJavaLangObjectNull = false;

                if (viewModelNotNull) {
                    // read viewModel.dispatcher
                    viewModelDispatcher = viewModel.getDispatcher();
                    viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);
                }
                if (viewModelDispatcherJavaLangObjectNull) {

                    viewModelDispatcher.mapToSettings();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                eu.cyrotix.ui.menu.MenuViewViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                eu.cyrotix.ui.navigation.NavigationDispatcher viewModelDispatcher = null;
                boolean viewModelDispatcherJavaLangObjectNull = false;

                if (viewModelNotNull) {
                    // read viewModel.dispatcher
                    viewModelDispatcher = viewModel.getDispatcher();
                    viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);
                }
                if (viewModelDispatcherJavaLangObjectNull) {

                    viewModelDispatcher.mapToHelp();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                eu.cyrotix.ui.menu.MenuViewViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Case 6 makes no dispatcher call; it only sets getProfileChecked() to true
                    // through setValue.
                    viewModel.getProfileChecked().setValue(true);

                }
                break;
            }
        }
    }
}
