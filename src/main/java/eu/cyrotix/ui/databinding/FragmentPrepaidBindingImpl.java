/*
 * Binds the prepaid screen to PrepaidViewModel by observing four Boolean LiveData values (excess
 * payment, loading, balance loaded, debt) and turning them into view visibilities and a summary
 * string. Each change sets a bit in mDirtyFlags and requests a rebind; executeBindings then takes
 * and clears those bits and updates only the view groups whose bits were set. Setting the view
 * model or invalidating marks every group, so the first pass after construction fills all views.
 * Every method here reads and writes the flag word under the instance lock, because observers and
 * the binding pass share it.
 */
package eu.cyrotix.ui.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.prepaid.PrepaidViewModel;

public class FragmentPrepaidBindingImpl extends FragmentPrepaidBinding {

    /**
     * Maps view ids to slots in the bindings array: slots 12 to 24 hold views found by id, while
     * slots 0 to 11 come from the binding tags in the layout. For example, R.id.prepaidTotal lands
     * in slot 22, which the constructor passes on as prepaidTotal.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 12);
        sViewsWithIds.put(R.id.debtLabel, 13);
        sViewsWithIds.put(R.id.prepaidDebt, 14);
        sViewsWithIds.put(R.id.bonusesLabel, 15);
        sViewsWithIds.put(R.id.prepaidBonus, 16);
        sViewsWithIds.put(R.id.prepaidLabel, 17);
        sViewsWithIds.put(R.id.prepaidPrepaid, 18);
        sViewsWithIds.put(R.id.excessPaymentLabel, 19);
        sViewsWithIds.put(R.id.prepaidExcess, 20);
        sViewsWithIds.put(R.id.totalSummaryLabel, 21);
        sViewsWithIds.put(R.id.prepaidTotal, 22);
        sViewsWithIds.put(R.id.prepaidListRecycler, 23);
        sViewsWithIds.put(R.id.paymentSafetyInfo, 24);
    }
    // views
    public final FrameLayout mboundView1;
    /**
     * Container and spacer views found by tag, with visibilities set in executeBindings: 1 and 2
     * follow loading, 3, 5 and the pay button follow debt, 6, 7, 9 and 10 follow balance loaded,
     * and 8 follows excess payment.
     */
    public final LinearLayout mboundView10;
    public final NestedScrollView mboundView2;
    public final LinearLayout mboundView3;
    public final View mboundView5;
    public final LinearLayout mboundView6;
    public final LinearLayout mboundView7;
    public final LinearLayout mboundView8;
    public final View mboundView9;

    public FragmentPrepaidBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the size of the bindings array, one slot per tagged or id-mapped view (indices 0
        // to 24).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FragmentPrepaidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots used with updateLiveDataRegistration (0 to 3),
        // matching the cases in onFieldChange. Each cast picks a view from its slot; the summary
        // text comes from slot 11 and the list from slot 23.
        super(bindingComponent, root, 4
            , (TextView) bindings[15]
            , (Button) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (ImageView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (RecyclerView) bindings[23]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            );
        // Removes the binding tag that mapBindings used to locate this view, now that the view is
        // held in a field.
        this.payButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.summaryText.setTag(null);
        // Registers this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // 0x20 is the initial-binding bit; every group mask in executeBindings includes it, so the
        // first pass updates all views even before a view model is set.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a change has been recorded but executeBindings has not yet consumed it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 1 is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        // Variable id 1 is the view model.
        if (1 == variableId) {
            this.mViewModel = (PrepaidViewModel) variable;
            synchronized(this) {
                // 0x10 is part of all four group masks, so a new view model re-reads and
                // re-registers every LiveData on the next pass.
                mDirtyFlags |= 0x10L;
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
        // localFieldId is the slot given to updateLiveDataRegistration: 0 excess payment, 1
        // loading, 2 balance loaded, 3 debt; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasExcessPaymentLive((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBalanceLoadedLive((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasDebtLive((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasExcessPaymentLive(LiveData<Boolean> ViewModelHasExcessPaymentLive, int fieldId) {
        // Only fieldId 0, the observed value itself, marks the group dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalanceLoadedLive(LiveData<Boolean> ViewModelBalanceLoadedLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDebtLive(LiveData<Boolean> ViewModelHasDebtLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and clear the flags under the lock, so changes arriving while views are updated set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrepaidViewModel viewModel = mViewModel;
        int excessPaymentVisibility;
        int loadingVisibility;
        int contentVisibility;
        int balanceLoadedVisibility;
        int hasDebtVisibility;
        String summary;

        // 0x3f covers all six bits; each inner mask is one LiveData bit plus 0x10 and 0x20.
        // Example: if only the loading LiveData fires, dirtyFlags is 0x2, so only the 0x32 block
        // runs and only mboundView1 and mboundView2 change; the other locals stay 0, but the same
        // masks below skip their setters.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelHasExcessPaymentLive = null;
                if (viewModel != null) {
                    viewModelHasExcessPaymentLive = viewModel.getHasExcessPayment();
                }
                // Re-registering on each pass moves observation to the current view model's
                // LiveData, or drops it when the view model or LiveData is null.
                updateLiveDataRegistration(0, viewModelHasExcessPaymentLive);
                // safeUnbox turns a null LiveData or a null value into false.
                excessPaymentVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelHasExcessPaymentLive != null ? viewModelHasExcessPaymentLive.getValue() : null));
            } else {
                excessPaymentVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(1, viewModelLoadingState);
                // Loader and content visibilities come from the same flag and its negation, so
                // with a null view model the content scroll view gets the visibility for true.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                loadingVisibility = Converters.goneIfFalse(loading);
                contentVisibility = Converters.goneIfFalse(!loading);
            } else {
                loadingVisibility = 0;
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> viewModelBalanceLoadedLive = null;
                if (viewModel != null) {
                    viewModelBalanceLoadedLive = viewModel.getBalanceLoaded();
                }
                updateLiveDataRegistration(2, viewModelBalanceLoadedLive);
                balanceLoadedVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelBalanceLoadedLive != null ? viewModelBalanceLoadedLive.getValue() : null));
            } else {
                balanceLoadedVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> viewModelHasDebtLive = null;
                if (viewModel != null) {
                    viewModelHasDebtLive = viewModel.getHasDebt();
                }
                updateLiveDataRegistration(3, viewModelHasDebtLive);
                boolean hasDebt = ViewDataBinding.safeUnbox(viewModelHasDebtLive != null ? viewModelHasDebtLive.getValue() : null);
                // Records in the local copy which summary was chosen, 0x80 for debt and 0x40
                // otherwise; mDirtyFlags itself is unchanged.
                dirtyFlags |= hasDebt ? 0x80L : 0x40L;
                hasDebtVisibility = Converters.goneIfFalse(hasDebt);
                // With debt the summary uses the debt-info string, otherwise the choose-one
                // string; the resources come from the summary view.
                Resources resources = this.summaryText.getResources();
                summary = resources.getString(hasDebt ? R.string.prepaid_summary_debt_info : R.string.prepaid_choose_one);
            } else {
                summary = null;
                hasDebtVisibility = 0;
            }
        } else {
            summary = null;
            excessPaymentVisibility = 0;
            balanceLoadedVisibility = 0;
            loadingVisibility = 0;
            contentVisibility = 0;
            hasDebtVisibility = 0;
        }

        // Setters run only for groups whose bits were set, so the zero values from skipped
        // branches are never applied to views.
        if ((dirtyFlags & 0x38L) != 0) {
            this.payButton.setVisibility(hasDebtVisibility);
            this.mboundView3.setVisibility(hasDebtVisibility);
            this.mboundView5.setVisibility(hasDebtVisibility);
            TextViewBindingAdapter.setText(this.summaryText, summary);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView1.setVisibility(loadingVisibility);
            this.mboundView2.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView10.setVisibility(balanceLoadedVisibility);
            this.mboundView6.setVisibility(balanceLoadedVisibility);
            this.mboundView7.setVisibility(balanceLoadedVisibility);
            this.mboundView9.setVisibility(balanceLoadedVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView8.setVisibility(excessPaymentVisibility);
        }
    }
    // Bits 0x1-0x8: observed live data, 0x10: view model, 0x20: initial binding.
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the initial-binding bit alone; since 0x20 is in every
            // mask, the next pass still refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
