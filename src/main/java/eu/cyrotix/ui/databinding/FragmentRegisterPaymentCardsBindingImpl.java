/*
 * Binds the payment cards screen to a view model that exposes eight LiveData values. Two profile
 * values switch paired views between visibilities, a third profile toggles one container, four
 * strings fill the card number and validity texts, and a boolean enables the continue button. Each
 * LiveData change sets its own dirty bit through onFieldChange. executeBindings then re-reads and
 * re-registers only the values whose bit, the view model bit 0x100 or the full-rebind bit 0x200 is
 * set. Clicks on two frames call the dispatcher's toEspago with different flags, and the continue
 * button starts a client check.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.domain.models.BusinessProfile;
import eu.cyrotix.domain.models.PaymentProfile;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsViewModel;

public class FragmentRegisterPaymentCardsBindingImpl extends FragmentRegisterPaymentCardsBinding implements OnClickListener.Listener {

    /**
     * Slots 11 to 23 hold views reached only by id; slots 0 to 10 are the root and the views with
     * binding expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.registerCardTitle, 11);
        sViewsWithIds.put(R.id.registerCardContent, 12);
        sViewsWithIds.put(R.id.personalCardTitle, 13);
        sViewsWithIds.put(R.id.addCardTitle, 14);
        sViewsWithIds.put(R.id.registerPersonalCard, 15);
        sViewsWithIds.put(R.id.paymentCardsPrivateLast4Label, 16);
        sViewsWithIds.put(R.id.paymentCardsPrivateValidityDate, 17);
        sViewsWithIds.put(R.id.businessCardTitle, 18);
        sViewsWithIds.put(R.id.addBusinessCardLabel, 19);
        sViewsWithIds.put(R.id.registerBusinessCard, 20);
        sViewsWithIds.put(R.id.paymentCardsBusinessLast4Label, 21);
        sViewsWithIds.put(R.id.paymentCardsBusinessValidityDate, 22);
        sViewsWithIds.put(R.id.paymentSafetyInfo, 23);
    }
    /**
     * Bits 0x1 to 0x80 follow LiveData slots 0 to 7 in the order of onFieldChange; 0x100 marks a
     * new view model and 0x200 a full rebind that also attaches the click listeners.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mboundView1;
    /**
     * mboundView1 and mboundView2 take their visibilities from the payment profile, mboundView6
     * and mboundView7 from the card profile, and mboundView5 from the business profile;
     * mboundView1 and mboundView6 also receive clicks.
     */
    public final CardView mboundView2;
    public final LinearLayout mboundView5;
    public final FrameLayout mboundView6;
    public final CardView mboundView7;
    // listeners
    public final View.OnClickListener mCallback11;
    /**
     * The callbacks carry source ids 1, 2 and 3 and are attached to mboundView1, mboundView6 and
     * the continue button respectively.
     */
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;

    public FragmentRegisterPaymentCardsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-four slots cover the root, ten bound views and thirteen views reached only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private FragmentRegisterPaymentCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots, one for each view model LiveData observed in executeBindings.
        super(bindingComponent, root, 8
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (Button) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[23]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[15]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Bound views with no id in the layout are kept here, not in the base class, and have
        // their binding tags cleared.
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.continueButton.setTag(null);
        this.businessCardValidity.setTag(null);
        this.businessCardNumber.setTag(null);
        this.personalCardValidity.setTag(null);
        this.personalCardNumber.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 3);
        synchronized(this) {
                // Only the full-rebind bit is set, but every block in executeBindings tests a mask
                // that includes 0x200, so the first pass reads all eight values and attaches the
                // listeners.
                mDirtyFlags = 0x200L;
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            this.mViewModel = (RegisterPaymentCardsViewModel) variable;
            synchronized(this) {
                // Bit 0x100 is part of every 0x3xx mask, so a new view model makes all eight
                // LiveData be read again and re-registered; other variable ids return false.
                mDirtyFlags |= 0x100L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an
            // unknown slot returns false and schedules nothing.
            case 0 :
                return onChangeViewModelBusinessProfile((LiveData<BusinessProfile>) object, fieldId);
            case 1 :
                return onChangeViewModelHeader((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFooter((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPaymentProfile((LiveData<PaymentProfile>) object, fieldId);
            case 6 :
                return onChangeViewModelCardProfile((LiveData<PaymentProfile>) object, fieldId);
            case 7 :
                return onChangeViewModelIsAddingCard((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // in the handlers below, field id 0 stands for a change of the whole object
    private boolean onChangeViewModelBusinessProfile(LiveData<BusinessProfile> ViewModelBusinessProfile, int fieldId) {
        // Returning true lets the base class schedule a rebind; each handler below works the same
        // way but sets its own bit, from 0x2 up to 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeader(LiveData<String> ViewModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(LiveData<String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooter(LiveData<String> ViewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentProfile(LiveData<PaymentProfile> ViewModelPaymentProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardProfile(LiveData<PaymentProfile> ViewModelCardProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAddingCard(LiveData<Boolean> ViewModelIsAddingCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the bits under the lock means changes flagged during this pass
            // wait for the next one.
            mDirtyFlags = 0;
        }
        RegisterPaymentCardsViewModel viewModel = mViewModel;
        LiveData<BusinessProfile> viewModelBusinessProfile = null;
        int viewModelBusinessProfileVisibility = 0;
        LiveData<String> viewModelHeader = null;
        String personalCardNumberText = null;
        LiveData<String> viewModelButtonText = null;
        String businessCardNumberText = null;
        LiveData<String> viewModelSubtitle = null;
        String viewModelSubtitleValue = null;
        LiveData<String> viewModelFooter = null;
        String viewModelFooterValue = null;
        LiveData<PaymentProfile> viewModelPaymentProfile = null;
        int viewModelPaymentProfileVisibility = 0;
        int viewModelPaymentProfileInverseVisibility = 0;
        LiveData<PaymentProfile> viewModelCardProfile = null;
        int viewModelCardProfileVisibility = 0;
        int viewModelCardProfileInverseVisibility = 0;
        LiveData<Boolean> viewModelIsAddingCard = null;
        boolean safeUnboxViewModelIsAddingCard = false;

        // 0x3ff covers every bit. Each block below tests its own bit plus 0x100 and 0x200, for
        // example 0x301 for the business profile, so a change in one LiveData leaves the other
        // views untouched.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessProfile
                        viewModelBusinessProfile = viewModel.getBusinessProfile();
                    }
                    // With no view model, a null LiveData is registered, which drops the observer
                    // that slot 0 held before; every slot below behaves the same way.
                    updateLiveDataRegistration(0, viewModelBusinessProfile);

                    // The converter receives null when the view model, the LiveData or its value
                    // is missing.
                    viewModelBusinessProfileVisibility = Converters.goneIfNull(viewModelBusinessProfile != null ? viewModelBusinessProfile.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
                    updateLiveDataRegistration(1, viewModelHeader);

                    String viewModelHeaderValue = viewModelHeader != null ? viewModelHeader.getValue() : null;
                    // The header value is formatted into the common_bank_card_hidden resource
                    // string, and the result becomes the personal card number text.
                    personalCardNumberText = this.personalCardNumber.getResources().getString(R.string.common_bank_card_hidden, viewModelHeaderValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelButtonText);

                    String viewModelButtonTextValue = viewModelButtonText != null ? viewModelButtonText.getValue() : null;
                    // The button text value fills the same resource string, and the result becomes
                    // the business card number text.
                    businessCardNumberText = this.businessCardNumber.getResources().getString(R.string.common_bank_card_hidden, viewModelButtonTextValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        viewModelSubtitleValue = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footer
                        viewModelFooter = viewModel.getFooter();
                    }
                    updateLiveDataRegistration(4, viewModelFooter);

                    if (viewModelFooter != null) {
                        viewModelFooterValue = viewModelFooter.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentProfile
                        viewModelPaymentProfile = viewModel.getPaymentProfile();
                    }
                    updateLiveDataRegistration(5, viewModelPaymentProfile);

                    PaymentProfile viewModelPaymentProfileValue = viewModelPaymentProfile != null ? viewModelPaymentProfile.getValue() : null;
                    viewModelPaymentProfileVisibility = Converters.goneIfNull(viewModelPaymentProfileValue);
                    // Both converters are applied to the same payment profile value, giving
                    // mboundView1 and mboundView2 their paired visibilities in one pass.
                    viewModelPaymentProfileInverseVisibility = Converters.goneIfNotNull(viewModelPaymentProfileValue);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardProfile
                        viewModelCardProfile = viewModel.getCardProfile();
                    }
                    updateLiveDataRegistration(6, viewModelCardProfile);

                    PaymentProfile viewModelCardProfileValue = viewModelCardProfile != null ? viewModelCardProfile.getValue() : null;
                    viewModelCardProfileVisibility = Converters.goneIfNull(viewModelCardProfileValue);
                    // In the same way, the card profile value sets the paired visibilities of
                    // mboundView6 and mboundView7.
                    viewModelCardProfileInverseVisibility = Converters.goneIfNotNull(viewModelCardProfileValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAddingCard
                        viewModelIsAddingCard = viewModel.isAddingCard();
                    }
                    updateLiveDataRegistration(7, viewModelIsAddingCard);

                    // safeUnbox turns a null Boolean into false, so the continue button stays
                    // disabled until isAddingCard holds true.
                    safeUnboxViewModelIsAddingCard = ViewDataBinding.safeUnbox(viewModelIsAddingCard != null ? viewModelIsAddingCard.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on a full rebind; setting a new view model does not
            // attach them again.
            CustomViewsBinding.bindSingleClickListener(this.mboundView1, this.mCallback11);
            CustomViewsBinding.bindSingleClickListener(this.mboundView6, this.mCallback12);
            CustomViewsBinding.bindSingleClickListener(this.continueButton, this.mCallback13);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView1.setVisibility(viewModelPaymentProfileInverseVisibility);
            this.mboundView2.setVisibility(viewModelPaymentProfileVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView5.setVisibility(viewModelBusinessProfileVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView6.setVisibility(viewModelCardProfileInverseVisibility);
            this.mboundView7.setVisibility(viewModelCardProfileVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.continueButton.setEnabled(safeUnboxViewModelIsAddingCard);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The footer value goes into the business validity text as it is, with no resource
            // formatting.
            TextViewBindingAdapter.setText(this.businessCardValidity, viewModelFooterValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.businessCardNumber, businessCardNumberText);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The subtitle value goes into the personal validity text as it is.
            TextViewBindingAdapter.setText(this.personalCardValidity, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.personalCardNumber, personalCardNumberText);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        RegisterPaymentCardsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Id 3 is the continue button: refreshing is set to true before checkClient is called
            // with true and false. With a null view model, the click does nothing.
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.getRefreshing().setValue(Boolean.TRUE);

                    // called with its default arguments
                    viewModel.checkClient(true, false);
                }
                break;
            }
            // Ids 1 and 2 come from mboundView1 and mboundView6 and call toEspago with the same
            // second flag; only the first flag differs, false for id 1 and true for id 2. With a
            // null view model or dispatcher, the click does nothing.
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.dispatcher
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if((viewModelDispatcher) != (null)) {

                        viewModelDispatcher.toEspago(false, false);
                    }
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.dispatcher
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if((viewModelDispatcher) != (null)) {

                        viewModelDispatcher.toEspago(true, false);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind resets the bits to 0x200 alone, which every mask in executeBindings
            // includes.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
