/*
 * Binds a PaymentsViewModel to a payments screen. Thirteen LiveData values read from the view
 * model set the visibility of eight containers and the text of eight TextViews, and four tappable
 * areas pass clicks to the view model's navigation methods. setVariable, onFieldChange and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes the
 * bits and clears them under the lock. It re-reads each LiveData whose own bit, the view-model bit
 * or the full-rebind bit is set, registers an observer on it again, and pushes the results to the
 * views. Click listeners are attached only on a full-rebind pass, and each one reads the current
 * view model only when tapped.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import eu.cyrotix.ui.profile.payment.PaymentsViewModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that each generated OnClickListener created with this
 * binding calls back into onClicked with the source id it was built with.
 */
public class FragmentPaymentsBindingImpl extends FragmentPaymentsBinding implements OnClickListener.Listener {

    /**
     * Maps view ids that have no binding tag to slots 17 through 36 of the bindings array, so
     * mapBindings can also place those views. Slots 0 through 16 come from tagged views in the
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The mboundView fields hold views that only this class needs, for visibility and click
     * binding. The number in each name is the slot it was read from in the bindings array.
     */
    public final FrameLayout mboundView1;
    public final CardView mboundView11;
    public final FrameLayout mboundView16;
    public final FrameLayout mboundView2;
    public final CardView mboundView3;
    public final LinearLayout mboundView8;
    public final FrameLayout mboundView9;
    /**
     * Bit layout: bits 0x1 through 0x1000 belong to LiveData local fields 0 through 12, where the
     * bit is 1 << localFieldId. For example, field 9 owns 1 << 9 = 0x200. Bit 0x2000 marks a new
     * view model and 0x4000 marks a full rebind. The constructor replaces the -1 start value with
     * 0x4000. Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profilePaymentsTitle, 17);
        sViewsWithIds.put(R.id.profilePaymentsContent, 18);
        sViewsWithIds.put(R.id.personalProfileTitle, 19);
        sViewsWithIds.put(R.id.addPrivateCard, 20);
        sViewsWithIds.put(R.id.personalMultipleCardView, 21);
        sViewsWithIds.put(R.id.paymentCardsOtherPrivateLast4Label, 22);
        sViewsWithIds.put(R.id.paymentCardsOtherPrivateValidityDate, 23);
        sViewsWithIds.put(R.id.personalCardView, 24);
        sViewsWithIds.put(R.id.paymentCardsPrivateLast4Label, 25);
        sViewsWithIds.put(R.id.paymentCardsPrivateValidityDate, 26);
        sViewsWithIds.put(R.id.businessProfileTitle, 27);
        sViewsWithIds.put(R.id.addBusinessCard, 28);
        sViewsWithIds.put(R.id.businessMultipleCardView, 29);
        sViewsWithIds.put(R.id.paymentCardsOtherBusinessLast4Label, 30);
        sViewsWithIds.put(R.id.paymentCardsOtherBusinessValidityDate, 31);
        sViewsWithIds.put(R.id.businessCardView, 32);
        sViewsWithIds.put(R.id.paymentCardsBusinessLast4Label, 33);
        sViewsWithIds.put(R.id.paymentCardsBusinessValidityDate, 34);
        sViewsWithIds.put(R.id.paymentSafetyInfo, 35);
        sViewsWithIds.put(R.id.loader, 36);
    }
    /**
     * Each listener passes its own source id to onClicked. The field names do not
     * follow id order, so check the id given at construction: this one is 3, personalCardListener
     * is 2, mCallback17 is 4 and contentLayoutListener is 1.
     */
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener personalCardListener;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener contentLayoutListener;

    /**
     * The bindings array has 37 slots, indexes 0 through 36, which covers the highest index (36,
     * the loader) in sViewsWithIds.
     */
    public FragmentPaymentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    /**
     * The local field count of 13 passed to super must match the 13 LiveData registration ids, 0
     * through 12, that executeBindings uses and onFieldChange dispatches on.
     */
    private FragmentPaymentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (TextView) bindings[28]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[20]
            , (ConstraintLayout) bindings[32]
            , (ConstraintLayout) bindings[29]
            , (TextView) bindings[27]
            , (ImageView) bindings[36]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[35]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // stay on the live views.
        this.businessCardsLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.businessCardValidity.setTag(null);
        this.businessCardNumber.setTag(null);
        this.otherBusinessCardValidity.setTag(null);
        this.otherBusinessCardNumber.setTag(null);
        this.otherPrivateCardValidity.setTag(null);
        this.otherPrivateCardNumber.setTag(null);
        this.privateCardValidity.setTag(null);
        this.privateCardNumber.setTag(null);
        // Stores this binding on the root view, so the binding can later be fetched back from that
        // view.
        root.setTag(R.id.dataBinding, this);
        // The listeners can only be built here because they capture this. Each one has its own
        // source id, and onClicked tells them apart by that id alone.
        this.mCallback16 = new OnClickListener(this, 3);
        this.personalCardListener = new OnClickListener(this, 2);
        this.mCallback17 = new OnClickListener(this, 4);
        this.contentLayoutListener = new OnClickListener(this, 1);
        // Starts with only the full-rebind bit set. Because every mask in executeBindings includes
        // 0x4000, the first pass computes all values and attaches the click listeners.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it here, so several changes made before the
        // next frame end in a single binding pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the lone 0x4000 left by the constructor or by
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only variable id 1. A new view model sets bit 0x2000, which is part of all
        // thirteen LiveData masks, so the next pass re-reads and re-registers every LiveData from
        // the new object.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            this.mViewModel = (PaymentsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            // Notifies anyone observing this binding's own property 1 that the view model was
            // replaced.
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            // Returns false for any other variable id, so the caller can tell that this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. localFieldId is the id given to
        // updateLiveDataRegistration in executeBindings. A true return makes the ViewDataBinding
        // base request a rebind, and an unknown id returns false, so nothing is rebound for it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrivatePaymentProfile((LiveData<PaymentProfile>) object, fieldId);
            case 1 :
                return onChangeViewModelBusinessProfile((LiveData<BusinessProfile>) object, fieldId);
            case 2 :
                return onChangeViewModelOtherBusinessCardLast4((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPaymentProfiles((LiveData<List<PaymentProfile>>) object, fieldId);
            case 4 :
                return onChangeViewModelPrivateCardLast4((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelBusinessCardLast4((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPrivateCardValidity((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelBusinessCardValidity((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelOtherPrivateCardValidity((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelBusinessPaymentProfile((LiveData<PaymentProfile>) object, fieldId);
            case 10 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelOtherBusinessCardValidity((LiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelOtherPrivateCardLast4((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, the whole-value notification that a LiveData
     * change reports. It ORs in its field's bit, 1 << localFieldId, which is 0x1 here. Any other
     * fieldId returns false and leaves the flags alone. The LiveData parameter is not read.
     */
    private boolean onChangeViewModelPrivatePaymentProfile(LiveData<PaymentProfile> ViewModelPrivatePaymentProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessProfile(LiveData<BusinessProfile> ViewModelBusinessProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherBusinessCardLast4(LiveData<String> ViewModelOtherBusinessCardLast4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentProfiles(LiveData<List<PaymentProfile>> ViewModelPaymentProfiles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivateCardLast4(LiveData<String> ViewModelPrivateCardLast4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessCardLast4(LiveData<String> ViewModelBusinessCardLast4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivateCardValidity(LiveData<String> ViewModelPrivateCardValidity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessCardValidity(LiveData<String> ViewModelBusinessCardValidity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherPrivateCardValidity(LiveData<String> ViewModelOtherPrivateCardValidity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessPaymentProfile(LiveData<PaymentProfile> ViewModelBusinessPaymentProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherBusinessCardValidity(LiveData<String> ViewModelOtherBusinessCardValidity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12 owns 0x1000, the highest LiveData bit. The next bit, 0x2000, is reserved for
     * the view-model variable.
     */
    private boolean onChangeViewModelOtherPrivateCardLast4(LiveData<String> ViewModelOtherPrivateCardLast4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means that a change arriving while the
        // views are being updated sets a fresh bit and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every block in this pass works from the same object even if
        // setVariable runs at the same time.
        PaymentsViewModel viewModel = mViewModel;
        // All locals start as null or 0. Each value is computed and applied under the same mask,
        // so a block that is skipped never writes its default value to a view.
        LiveData<PaymentProfile> viewModelPrivatePaymentProfile = null;
        PaymentProfile viewModelPrivatePaymentProfileGetValue = null;
        int viewModelPrivatePaymentProfileGoneIfNull = 0;
        int viewModelPrivatePaymentProfileGoneIfNotNull = 0;
        LiveData<BusinessProfile> viewModelBusinessProfile = null;
        BusinessProfile viewModelBusinessProfileGetValue = null;
        int viewModelBusinessProfileGoneIfNull = 0;
        LiveData<String> viewModelOtherBusinessCardLast4 = null;
        String viewModelOtherBusinessCardLast4GetValue = null;
        String otherBusinessCardNumberText = null;
        LiveData<List<PaymentProfile>> viewModelPaymentProfiles = null;
        List<PaymentProfile> viewModelPaymentProfilesGetValue = null;
        int viewModelPaymentProfilesGetValueSize = 0;
        int viewModelPaymentProfilesSizeGreaterThanOneGoneIfFalse = 0;
        LiveData<String> viewModelPrivateCardLast4 = null;
        String viewModelPrivateCardLast4GetValue = null;
        String privateCardNumberText = null;
        LiveData<String> viewModelBusinessCardLast4 = null;
        String viewModelBusinessCardLast4GetValue = null;
        String businessCardNumberText = null;
        LiveData<String> viewModelPrivateCardValidity = null;
        String viewModelPrivateCardValidityGetValue = null;
        LiveData<String> viewModelBusinessCardValidity = null;
        String viewModelBusinessCardValidityGetValue = null;
        LiveData<String> viewModelOtherPrivateCardValidity = null;
        String viewModelOtherPrivateCardValidityGetValue = null;
        LiveData<PaymentProfile> viewModelBusinessPaymentProfile = null;
        PaymentProfile viewModelBusinessPaymentProfileGetValue = null;
        int viewModelBusinessPaymentProfileGoneIfNotNull = 0;
        int viewModelBusinessPaymentProfileGoneIfNull = 0;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGetValue = null;
        int viewModelLoadingGoneIfFalse = 0;
        LiveData<String> viewModelOtherBusinessCardValidity = null;
        String viewModelOtherBusinessCardValidityGetValue = null;
        LiveData<String> viewModelOtherPrivateCardLast4 = null;
        String viewModelOtherPrivateCardLast4GetValue = null;
        String otherPrivateCardNumberText = null;

        // 0x7fff covers all 15 bits, so no compute block runs when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {


                // Runs when local field 0 changed (0x1), the view model changed (0x2000) or a full
                // rebind is pending (0x4000). For example, flags of 0x8 alone skip this block and
                // rebuild only the profile-count visibility.
                if ((dirtyFlags & 0x6001L) != 0) {

                        // With a null view model the LiveData stays null. Registering null for
                        // slot 0 drops the observer left by an earlier view model.
                        if (viewModel != null) {
                            // read viewModel.privatePaymentProfile
                            viewModelPrivatePaymentProfile = viewModel.getFirstProfile();
                        }
                        // The registration id must match the onFieldChange case, 0 here, that
                        // routes this LiveData's changes back to bit 0x1.
                        updateLiveDataRegistration(0, viewModelPrivatePaymentProfile);


                        if (viewModelPrivatePaymentProfile != null) {
                            // read viewModel.privatePaymentProfile.getValue()
                            viewModelPrivatePaymentProfileGetValue = viewModelPrivatePaymentProfile.getValue();
                        }

                        // The same first-profile value goes through both goneIfNull and
                        // goneIfNotNull, and the two results are later given to mboundView2 and
                        // mboundView1.
                        viewModelPrivatePaymentProfileGoneIfNull = Converters.goneIfNull(viewModelPrivatePaymentProfileGetValue);

                        viewModelPrivatePaymentProfileGoneIfNotNull = Converters.goneIfNotNull(viewModelPrivatePaymentProfileGetValue);
                }
                if ((dirtyFlags & 0x6002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.businessProfile
                            viewModelBusinessProfile = viewModel.getBusinessProfile();
                        }
                        updateLiveDataRegistration(1, viewModelBusinessProfile);


                        if (viewModelBusinessProfile != null) {
                            // read viewModel.businessProfile.getValue()
                            viewModelBusinessProfileGetValue = viewModelBusinessProfile.getValue();
                        }

                        viewModelBusinessProfileGoneIfNull = Converters.goneIfNull(viewModelBusinessProfileGetValue);
                }
                // Local field 2 is read from getCardLabel. Its value is passed unchanged, even
                // when null, as the format argument of common_bank_card_hidden, and the result
                // becomes the otherBusinessCardNumber text.
                if ((dirtyFlags & 0x6004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.otherBusinessCardLast4
                            viewModelOtherBusinessCardLast4 = viewModel.getCardLabel();
                        }
                        updateLiveDataRegistration(2, viewModelOtherBusinessCardLast4);


                        if (viewModelOtherBusinessCardLast4 != null) {
                            // read viewModel.otherBusinessCardLast4.getValue()
                            viewModelOtherBusinessCardLast4GetValue = viewModelOtherBusinessCardLast4.getValue();
                        }


                        // read @string/common_bank_card_hidden
                        otherBusinessCardNumberText = otherBusinessCardNumber.getResources().getString(R.string.common_bank_card_hidden, viewModelOtherBusinessCardLast4GetValue);
                }
                // Local field 3 is the profile list from getProfiles. Only its size is used here.
                if ((dirtyFlags & 0x6008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paymentProfiles
                            viewModelPaymentProfiles = viewModel.getProfiles();
                        }
                        updateLiveDataRegistration(3, viewModelPaymentProfiles);


                        if (viewModelPaymentProfiles != null) {
                            // read viewModel.paymentProfiles.getValue()
                            viewModelPaymentProfilesGetValue = viewModelPaymentProfiles.getValue();
                        }


                        // A null list leaves the size at 0. Sizes 0 and 1 give false and size 2
                        // gives 2 > 1 = true, so goneIfFalse receives true only when the list has
                        // at least two entries.
                        if (viewModelPaymentProfilesGetValue != null) {
                            // read viewModel.paymentProfiles.getValue().size()
                            viewModelPaymentProfilesGetValueSize = viewModelPaymentProfilesGetValue.size();
                        }


                        // read viewModel.paymentProfiles.getValue().size() > 1
                        viewModelPaymentProfilesSizeGreaterThanOneGoneIfFalse = Converters.goneIfFalse(viewModelPaymentProfilesGetValueSize > 1);
                }
                // Local field 4, from getFirstLast4, is formatted through common_bank_card_hidden
                // for privateCardNumber.
                if ((dirtyFlags & 0x6010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.privateCardLast4
                            viewModelPrivateCardLast4 = viewModel.getFirstLast4();
                        }
                        updateLiveDataRegistration(4, viewModelPrivateCardLast4);


                        if (viewModelPrivateCardLast4 != null) {
                            // read viewModel.privateCardLast4.getValue()
                            viewModelPrivateCardLast4GetValue = viewModelPrivateCardLast4.getValue();
                        }


                        // read @string/common_bank_card_hidden
                        privateCardNumberText = privateCardNumber.getResources().getString(R.string.common_bank_card_hidden, viewModelPrivateCardLast4GetValue);
                }
                // Local field 5, from getSecondLast4, is formatted through the same string
                // resource for businessCardNumber.
                if ((dirtyFlags & 0x6020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.businessCardLast4
                            viewModelBusinessCardLast4 = viewModel.getSecondLast4();
                        }
                        updateLiveDataRegistration(5, viewModelBusinessCardLast4);


                        if (viewModelBusinessCardLast4 != null) {
                            // read viewModel.businessCardLast4.getValue()
                            viewModelBusinessCardLast4GetValue = viewModelBusinessCardLast4.getValue();
                        }


                        // read @string/common_bank_card_hidden
                        businessCardNumberText = businessCardNumber.getResources().getString(R.string.common_bank_card_hidden, viewModelBusinessCardLast4GetValue);
                }
                // Local field 6, from getFirstExpiry, goes to privateCardValidity as is, with no
                // formatting.
                if ((dirtyFlags & 0x6040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.privateCardValidity
                            viewModelPrivateCardValidity = viewModel.getFirstExpiry();
                        }
                        updateLiveDataRegistration(6, viewModelPrivateCardValidity);


                        if (viewModelPrivateCardValidity != null) {
                            // read viewModel.privateCardValidity.getValue()
                            viewModelPrivateCardValidityGetValue = viewModelPrivateCardValidity.getValue();
                        }
                }
                // Local field 7, from getSecondExpiry, goes to businessCardValidity as is.
                if ((dirtyFlags & 0x6080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.businessCardValidity
                            viewModelBusinessCardValidity = viewModel.getSecondExpiry();
                        }
                        updateLiveDataRegistration(7, viewModelBusinessCardValidity);


                        if (viewModelBusinessCardValidity != null) {
                            // read viewModel.businessCardValidity.getValue()
                            viewModelBusinessCardValidityGetValue = viewModelBusinessCardValidity.getValue();
                        }
                }
                // Local field 8 is read from getCardNumber, and its value becomes the text of
                // otherPrivateCardValidity.
                if ((dirtyFlags & 0x6100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.otherPrivateCardValidity
                            viewModelOtherPrivateCardValidity = viewModel.getCardNumber();
                        }
                        updateLiveDataRegistration(8, viewModelOtherPrivateCardValidity);


                        if (viewModelOtherPrivateCardValidity != null) {
                            // read viewModel.otherPrivateCardValidity.getValue()
                            viewModelOtherPrivateCardValidityGetValue = viewModelOtherPrivateCardValidity.getValue();
                        }
                }
                // Local field 9, from getSecondProfile, drives two views: businessCardsLayout
                // through goneIfNull and mboundView9 through goneIfNotNull.
                if ((dirtyFlags & 0x6200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.businessPaymentProfile
                            viewModelBusinessPaymentProfile = viewModel.getSecondProfile();
                        }
                        updateLiveDataRegistration(9, viewModelBusinessPaymentProfile);


                        if (viewModelBusinessPaymentProfile != null) {
                            // read viewModel.businessPaymentProfile.getValue()
                            viewModelBusinessPaymentProfileGetValue = viewModelBusinessPaymentProfile.getValue();
                        }

                        viewModelBusinessPaymentProfileGoneIfNotNull = Converters.goneIfNotNull(viewModelBusinessPaymentProfileGetValue);

                        viewModelBusinessPaymentProfileGoneIfNull = Converters.goneIfNull(viewModelBusinessPaymentProfileGetValue);
                }
                // Local field 10, from getLoading, controls mboundView16.
                if ((dirtyFlags & 0x6400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(10, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            viewModelLoadingGetValue = viewModelLoading.getValue();
                        }

                        // safeUnbox turns a null Boolean into false, so a missing or unset loading
                        // value is treated the same as false.
                        viewModelLoadingGoneIfFalse = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelLoadingGetValue));
                }
                // Local field 11 is read from getCardType, and its value becomes the text of
                // otherBusinessCardValidity.
                if ((dirtyFlags & 0x6800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.otherBusinessCardValidity
                            viewModelOtherBusinessCardValidity = viewModel.getCardType();
                        }
                        updateLiveDataRegistration(11, viewModelOtherBusinessCardValidity);


                        if (viewModelOtherBusinessCardValidity != null) {
                            // read viewModel.otherBusinessCardValidity.getValue()
                            viewModelOtherBusinessCardValidityGetValue = viewModelOtherBusinessCardValidity.getValue();
                        }
                }
                // 0x7000 is 0x4000, 0x2000 and 0x1000, the bit of local field 12. This field is
                // read from getHolderName and formatted through common_bank_card_hidden for
                // otherPrivateCardNumber.
                if ((dirtyFlags & 0x7000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.otherPrivateCardLast4
                            viewModelOtherPrivateCardLast4 = viewModel.getHolderName();
                        }
                        updateLiveDataRegistration(12, viewModelOtherPrivateCardLast4);


                        if (viewModelOtherPrivateCardLast4 != null) {
                            // read viewModel.otherPrivateCardLast4.getValue()
                            viewModelOtherPrivateCardLast4GetValue = viewModelOtherPrivateCardLast4.getValue();
                        }


                        // read @string/common_bank_card_hidden
                        otherPrivateCardNumberText = otherPrivateCardNumber.getResources().getString(R.string.common_bank_card_hidden, viewModelOtherPrivateCardLast4GetValue);
                }
        }
        // Listeners are attached only on a full rebind, not when the view model changes. That is
        // enough because onClicked looks up mViewModel at tap time.
        if ((dirtyFlags & 0x4000L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.businessCardsLayout, this.mCallback17);
            CustomViewsBinding.bindSingleClickListener(this.mboundView1, this.contentLayoutListener);
            CustomViewsBinding.bindSingleClickListener(this.mboundView2, this.personalCardListener);
            CustomViewsBinding.bindSingleClickListener(this.mboundView9, this.mCallback16);
        }
        // Each setter block below uses the same mask as the compute block that produced its value,
        // so a view is touched only when its own input, the view model or the full-rebind bit is
        // dirty.
        if ((dirtyFlags & 0x6200L) != 0) {
            this.businessCardsLayout.setVisibility(viewModelBusinessPaymentProfileGoneIfNull);
            this.mboundView9.setVisibility(viewModelBusinessPaymentProfileGoneIfNotNull);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.mboundView1.setVisibility(viewModelPrivatePaymentProfileGoneIfNotNull);
            this.mboundView2.setVisibility(viewModelPrivatePaymentProfileGoneIfNull);
        }
        // Both views take the single value derived from the profile-list size, so they always get
        // the same visibility.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.mboundView11.setVisibility(viewModelPaymentProfilesSizeGreaterThanOneGoneIfFalse);
            this.mboundView3.setVisibility(viewModelPaymentProfilesSizeGreaterThanOneGoneIfFalse);
        }
        // The loading state affects only mboundView16.
        if ((dirtyFlags & 0x6400L) != 0) {
            this.mboundView16.setVisibility(viewModelLoadingGoneIfFalse);
        }
        // mboundView8 follows the value from getBusinessProfile through goneIfNull.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.mboundView8.setVisibility(viewModelBusinessProfileGoneIfNull);
        }
        // The validity and number texts are set through TextViewBindingAdapter.setText with the
        // strings computed above.
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.businessCardValidity, viewModelBusinessCardValidityGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.businessCardNumber, businessCardNumberText);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.otherBusinessCardValidity, viewModelOtherBusinessCardValidityGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.otherBusinessCardNumber, otherBusinessCardNumberText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.otherPrivateCardValidity, viewModelOtherPrivateCardValidityGetValue);
        }
        // This block uses mask 0x7000, the only setter mask containing bit 0x1000, so it depends
        // on local field 12.
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.otherPrivateCardNumber, otherPrivateCardNumberText);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.privateCardValidity, viewModelPrivateCardValidityGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.privateCardNumber, privateCardNumberText);
        }
    }

    // sources 1 and 2 belong to the private card views, 3 and 4 to the business card views
    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // Source ids 1 and 2 both lead to navigateWithFirstProfile, and 3 and 4 both lead to
        // navigateWithSecondProfile. Any other id falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap that comes before a view model is set, or after it is cleared, is dropped
                // without a call.
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateWithFirstProfile();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateWithFirstProfile();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateWithSecondProfile();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateWithSecondProfile();
                }
                break;
            }
        }
    }

    /**
     * Replaces any pending bits with 0x4000 alone. Nothing is lost, because 0x4000 is in every
     * mask, so the next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }
}
