/*
 * Drives the subscription screen from a SubscriptionViewModel: six LiveData values decide which
 * buttons, icons and texts show, their colours, drawables and title, and three buttons send taps
 * back to the view model. Each LiveData is observed in its own slot, 0 to 5; a change reaches
 * onFieldChange, sets the matching bit in mDirtyFlags and schedules a rebind. executeBindings then
 * reads and clears the bits, recomputes only values whose mask matches and writes them under the
 * same mask. setVariable supplies the view model, and the click callbacks are attached once, on
 * the first pass.
 */
package eu.cyrotix.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.domain.models.Subscription;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.data.ProductToBuy;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.subscription.SubscriptionViewModel;

import org.joda.time.DateTime;

public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding implements OnClickListener.Listener {

    /**
     * Slots 14 to 24 are found by layout id; lower slots are located without this map, and slots
     * 10 and 13 have no field in the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subscriptionBirdman, 14);
        sViewsWithIds.put(R.id.subscriptionSubTitle, 15);
        sViewsWithIds.put(R.id.subscriptionDaysLeft, 16);
        sViewsWithIds.put(R.id.subscriptionDaysLabel, 17);
        sViewsWithIds.put(R.id.subscriptionHoursLeft, 18);
        sViewsWithIds.put(R.id.subscriptionHoursLabel, 19);
        sViewsWithIds.put(R.id.subscriptionMinutesLeft, 20);
        sViewsWithIds.put(R.id.subscriptionMinutesLabel, 21);
        sViewsWithIds.put(R.id.subscriptionAdvantages, 22);
        sViewsWithIds.put(R.id.subscriptionButtonsArea, 23);
        sViewsWithIds.put(R.id.loader, 24);
    }
    // dirty flags: 0x1 buyEnabled, 0x2 isActive, 0x4 canResign, 0x8 subscription,
    // 0x10 loadingState, 0x20 validUntil, 0x40 viewModel, 0x80 initial binding
    public long mDirtyFlags = -1L;
    /**
     * Container whose visibility is goneIfNull of the subscription, the same value that drives
     * buyButton through goneIfNotNull.
     */
    public final FrameLayout mboundView10;
    /**
     * Container whose visibility follows loadingState through goneIfFalse.
     */
    public final FrameLayout mboundView13;
    /**
     * The callback ids 1 to 3 pick the branch in onClicked: 1 buy, 2 resign, 3 revoke;
     * executeBindings attaches them to buyButton, secondaryButton and restoreButton.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public FragmentSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 slots, 0 to 24, matching the highest index read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six LiveData slots, in order buyEnabled, isActive, canResign, subscription, loadingState
        // and validUntil.
        super(bindingComponent, root, 6
            , (Button) bindings[9]
            , (ImageView) bindings[24]
            , (Button) bindings[11]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[14]
            , (FrameLayout) bindings[23]
            , (Button) bindings[12]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            );
        this.buyButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleText.setTag(null);
        this.statusIcon.setTag(null);
        this.restoreButton.setTag(null);
        this.expiryText.setTag(null);
        this.expiryContainer.setTag(null);
        this.advantageOneText.setTag(null);
        this.advantageTwoText.setTag(null);
        this.advantageThreeText.setTag(null);
        this.subscriptionTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Leaves only bit 0x80, which every mask includes, so the first pass sets each bound view
        // and attaches the three click listeners.
        invalidateAll();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Each branch does nothing while no view model is set.
        SubscriptionViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    NavigationDispatcher navigator = viewModel.getDispatcher();
                    ProductToBuy.Subscription product = ProductToBuy.Subscription.INSTANCE;
                    // The current duration becomes the days argument: a duration of 12 passes 12L,
                    // and an unset one is null and passes 0L.
                    Long remainingDays = (Long) viewModel.getDuration().getValue();
                    navigator.showPaymentProfileChooser(product, remainingDays == null ? 0L : remainingDays);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.resign();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.revoke();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock so changes arriving mid-pass set new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults (null, 0, false) unless their compute block runs; each apply
        // block below uses the same mask as its compute block, so a default is written only when
        // the view model or LiveData is missing.
        Drawable advantageThreeTextDrawable = null;
        Drawable advantageOneTextDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsActive = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewVISIBLEViewGONE = 0;
        Subscription viewModelSubscriptionD = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCanResignViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewBindingAdaptersConvertersGoneIfNotNullViewModelSubscriptionD = 0;
        int subscriptionGoneIfNull = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBuyEnabledViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewBindingAdaptersConvertersGoneIfNullViewModelValidUntilD = 0;
        int subtitleTextColor = 0;
        int subscriptionTitleColor = 0;
        int advantageThreeTextColor = 0;
        int expiryTextColor = 0;
        int advantageOneTextColor = 0;
        String subscriptionTitleText = null;
        SubscriptionViewModel viewModel = mViewModel;

        // 0xff covers the six LiveData bits plus viewModel and initial; each mask below is one
        // LiveData bit combined with 0xc0, the viewModel and initial bits.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Boolean> viewModelBuyEnabled = (viewModel != null) ? viewModel.getBuyEnabled() : null;

                updateLiveDataRegistration(0, viewModelBuyEnabled);

                Boolean viewModelBuyEnabledD = (viewModelBuyEnabled != null) ? viewModelBuyEnabled.getValue() : null;

                // buyEnabled feeds invisibleIfFalse, and the result is applied to restoreButton.
                androidxDatabindingViewDataBindingSafeUnboxViewModelBuyEnabledViewVISIBLEViewINVISIBLE = Converters.invisibleIfFalse(ViewDataBinding.safeUnbox(viewModelBuyEnabledD));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelIsActive = (viewModel != null) ? viewModel.isActive() : null;

                updateLiveDataRegistration(1, viewModelIsActive);

                Boolean viewModelIsActiveD = (viewModelIsActive != null) ? viewModelIsActive.getValue() : null;

                // isActive becomes a plain boolean, false when unset, which later enables or
                // disables both buyButton and secondaryButton.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsActive = ViewDataBinding.safeUnbox(viewModelIsActiveD);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> viewModelCanResign = (viewModel != null) ? viewModel.getCanResign() : null;

                updateLiveDataRegistration(2, viewModelCanResign);

                Boolean viewModelCanResignD = (viewModelCanResign != null) ? viewModelCanResign.getValue() : null;

                // The flag is negated before conversion: canResign true hands false to
                // goneIfFalse, while false or unset hands true; the result sets secondaryButton's
                // visibility.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanResignViewVISIBLEViewGONE = Converters.goneIfFalse(!ViewDataBinding.safeUnbox(viewModelCanResignD));
            }
            // Holds the subscription mask, so the colour, text and drawable choices run only when
            // subscription, viewModel or initial changed.
            long subscriptionDirtyFlags = dirtyFlags & 0xc8L;
            if (subscriptionDirtyFlags != 0) {
                LiveData<Subscription> viewModelSubscription = (viewModel != null) ? viewModel.getSubscription() : null;

                updateLiveDataRegistration(3, viewModelSubscription);

                if (viewModelSubscription != null) {
                    viewModelSubscriptionD = viewModelSubscription.getValue();
                }

                // Both converters take the same subscription, so buyButton, statusIcon and
                // advantageTwoText get goneIfNotNull while mboundView10 gets goneIfNull of one
                // value.
                androidxDatabindingViewBindingAdaptersConvertersGoneIfNotNullViewModelSubscriptionD = Converters.goneIfNotNull(viewModelSubscriptionD);
                boolean hasSubscription = viewModelSubscriptionD != null;
                subscriptionGoneIfNull = Converters.goneIfNull(viewModelSubscriptionD);
                if (subscriptionDirtyFlags != 0) {
                    if (hasSubscription) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                // A present subscription picks text_primary_red for the five texts and an absent
                // one white; with no view model the subscription is null, so everything gets white
                // and the buy title.
                subtitleTextColor = hasSubscription ? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.text_primary_red) : ViewDataBinding.getColorFromResource(this.subtitleText, R.color.white);
                subscriptionTitleColor = hasSubscription ? ViewDataBinding.getColorFromResource(this.subscriptionTitle, R.color.text_primary_red) : ViewDataBinding.getColorFromResource(this.subscriptionTitle, R.color.white);
                advantageThreeTextColor = hasSubscription ? ViewDataBinding.getColorFromResource(this.advantageThreeText, R.color.text_primary_red) : ViewDataBinding.getColorFromResource(this.advantageThreeText, R.color.white);
                expiryTextColor = hasSubscription ? ViewDataBinding.getColorFromResource(this.expiryText, R.color.text_primary_red) : ViewDataBinding.getColorFromResource(this.expiryText, R.color.white);
                advantageOneTextColor = hasSubscription ? ViewDataBinding.getColorFromResource(this.advantageOneText, R.color.text_primary_red) : ViewDataBinding.getColorFromResource(this.advantageOneText, R.color.white);
                // The title string comes from the title view's own resources: the active title
                // with a subscription, the buy title without.
                subscriptionTitleText = subscriptionTitle.getResources().getString(hasSubscription ? R.string.subscription_title_active : R.string.subscription_title_buy);
                if (hasSubscription) {
                    // Advantage one and three get the plain check drawable with a subscription and
                    // the white one without; advantage two is only shown or hidden.
                    advantageOneTextDrawable = AppCompatResources.getDrawable(advantageOneText.getContext(), R.drawable.ic_password_condition_checked);
                } else {
                    advantageOneTextDrawable = AppCompatResources.getDrawable(advantageOneText.getContext(), R.drawable.ic_password_condition_checked_white);
                }
                advantageThreeTextDrawable = hasSubscription
                        ? AppCompatResources.getDrawable(advantageThreeText.getContext(), R.drawable.ic_password_condition_checked)
                        : AppCompatResources.getDrawable(advantageThreeText.getContext(), R.drawable.ic_password_condition_checked_white);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> viewModelLoadingState = (viewModel != null) ? viewModel.getLoadingState() : null;

                updateLiveDataRegistration(4, viewModelLoadingState);

                Boolean viewModelLoadingStateD = (viewModelLoadingState != null) ? viewModelLoadingState.getValue() : null;

                // An unset loadingState unboxes to false before goneIfFalse; the result goes to
                // mboundView13.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewVISIBLEViewGONE = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelLoadingStateD));
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<DateTime> viewModelValidUntil = (viewModel != null) ? viewModel.getValidUntil() : null;

                updateLiveDataRegistration(5, viewModelValidUntil);

                // Only the null test of the date is used: goneIfNull of it gives the expiry
                // container's visibility.
                DateTime viewModelValidUntilD = (viewModelValidUntil != null) ? (DateTime) viewModelValidUntil.getValue() : null;

                androidxDatabindingViewBindingAdaptersConvertersGoneIfNullViewModelValidUntilD = Converters.goneIfNull(viewModelValidUntilD);
            }
        }
        // Listeners are bound on the initial pass only; they read mViewModel at tap time, so a
        // later view model is still reached.
        if ((dirtyFlags & 0x80L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.buyButton, mCallback1);
            CustomViewsBinding.bindSingleClickListener(this.secondaryButton, mCallback2);
            CustomViewsBinding.bindSingleClickListener(this.restoreButton, mCallback3);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Both buttons share the isActive value, so they are enabled or disabled together.
            this.buyButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsActive);
            this.secondaryButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsActive);
        }
        // Everything derived from the subscription is written in one block, keeping colours,
        // drawables, title and visibilities in step.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.buyButton.setVisibility(androidxDatabindingViewBindingAdaptersConvertersGoneIfNotNullViewModelSubscriptionD);
            this.mboundView10.setVisibility(subscriptionGoneIfNull);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.statusIcon.setVisibility(androidxDatabindingViewBindingAdaptersConvertersGoneIfNotNullViewModelSubscriptionD);
            this.expiryText.setTextColor(expiryTextColor);
            TextViewBindingAdapter.setDrawableStart(this.advantageOneText, advantageOneTextDrawable);
            this.advantageOneText.setTextColor(advantageOneTextColor);
            this.advantageTwoText.setVisibility(androidxDatabindingViewBindingAdaptersConvertersGoneIfNotNullViewModelSubscriptionD);
            TextViewBindingAdapter.setDrawableStart(this.advantageThreeText, advantageThreeTextDrawable);
            this.advantageThreeText.setTextColor(advantageThreeTextColor);
            TextViewBindingAdapter.setText(this.subscriptionTitle, subscriptionTitleText);
            this.subscriptionTitle.setTextColor(subscriptionTitleColor);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView13.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.secondaryButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanResignViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.restoreButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBuyEnabledViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.expiryContainer.setVisibility(androidxDatabindingViewBindingAdaptersConvertersGoneIfNullViewModelValidUntilD);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending bits; 0x80 alone recomputes all values.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x80 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBuyEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsActive((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCanResign((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubscription((LiveData<Subscription>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelValidUntil((LiveData<DateTime>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBuyEnabled(LiveData<Boolean> ViewModelBuyEnabled, int fieldId) {
        // Only fieldId 0 marks the value dirty; each handler here sets its own bit, 0x1 to 0x20 in
        // slot order.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsActive(LiveData<Boolean> ViewModelIsActive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCanResign(LiveData<Boolean> ViewModelCanResign, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubscription(LiveData<Subscription> ViewModelSubscription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelValidUntil(LiveData<DateTime> ViewModelValidUntil, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            this.mViewModel = (SubscriptionViewModel) variable;
            synchronized(this) {
                // 0x40 is in every mask, so a new view model re-reads and re-registers all six
                // LiveData.
                mDirtyFlags |= 0x40L;
            }
            // Tells property listeners on this binding that variable 1 changed before the rebind
            // is scheduled.
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
