/*
 * Connects a bonus screen layout to a BonusViewModel through the Android data-binding base class.
 * The constructor, setVariable, invalidateAll and the two LiveData observers only mark bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits and recomputes only the
 * visibilities they cover. Bit 0x1 marks the bonuses list, 0x2 the loading flag, 0x4 a new view
 * model and 0x8 a full refresh, which also attaches the click callbacks. Every filter click logs
 * the same analytics event and pops back to the map.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.domain.models.Bonus;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.promotion.bonus.BonusViewModel;

import java.util.List;

/**
 * Binds the bonus screen. The bonuses list and loading flag set visibility, and three filter views
 * get click callbacks that are routed by source id through onClicked.
 */
public class FragmentBonusBindingImpl extends FragmentBonusBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Maps each listed layout id to its slot in the array built by mapBindings (slots 10 to 17),
     * so the constructor can read those views by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bonusesTitle, 10);
        sViewsWithIds.put(R.id.bonusesPrepaidImage, 11);
        sViewsWithIds.put(R.id.bonusesPrepaidLabel, 12);
        sViewsWithIds.put(R.id.birdmanImage, 13);
        sViewsWithIds.put(R.id.emptyBonusesTitle, 14);
        sViewsWithIds.put(R.id.bonusHintContent, 15);
        sViewsWithIds.put(R.id.activeBonusesTitle, 16);
        sViewsWithIds.put(R.id.bonusTotalAmount, 17);
    }
    public long mDirtyFlags = -1L;
    public final NestedScrollView scrollView;
    public final View view;
    public final LinearLayout view2;
    public final LinearLayout viewBonus;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public FragmentBonusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentBonusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slot 0 (bonuses) and
        // slot 1 (loading state). The views follow the superclass constructor's positional order,
        // so each index must stay in step with it.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (eu.cyrotix.ui.filter.FilterBonusView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (eu.cyrotix.ui.filter.FilterBonusView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            );
        this.bonusRecycler.setTag(null);
        this.filterLayout.setTag(null);
        this.firstFilter.setTag(null);
        this.secondFilter.setTag(null);
        this.filterIcon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.view = (android.view.View) bindings[6];
        this.view.setTag(null);
        this.view2 = (android.widget.LinearLayout) bindings[7];
        this.view2.setTag(null);
        this.viewBonus = (android.widget.LinearLayout) bindings[8];
        this.viewBonus.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The source id selects the case in onClicked: 1 goes to firstFilter, 2 to
        // secondFilter and 3 to filterLayout.
        mCallback3 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 3);
        mCallback1 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        mCallback2 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 2);
        // Only bit 8 is set here. Since 8 lies inside 0xd, 0xe and 0x8, the first executeBindings
        // computes every visibility and attaches the click listeners.
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * All three cases do the same work. With a view model present, it logs promotion_bonus with no
     * parameters and then asks the dispatcher to pop back to the map. With no view model, or an
     * unknown source id, the click does nothing.
     */
    @Override
    public final void onClicked(int sourceId, View callbackView) {
        switch (sourceId) {
            case 1: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getAnalytics().logEvent("promotion_bonus", null);
                    viewModel.getDispatcher().popBackToMap();
                }
                break;
            }
            case 2: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getAnalytics().logEvent("promotion_bonus", null);
                    viewModel.getDispatcher().popBackToMap();
                }
                break;
            }
            case 3: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getAnalytics().logEvent("promotion_bonus", null);
                    viewModel.getDispatcher().popBackToMap();
                }
                break;
            }
        }
    }

    /**
     * Takes the pending bits and zeroes them under the lock, so a change arriving mid-pass sets
     * fresh bits for the next pass. Example: after only the loading flag changes, dirtyFlags is
     * 0x2. The 0xd mask misses, so the list views keep their visibility while filterIcon and
     * scrollView are updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BonusViewModel viewModel = mViewModel;
        int bonusesVisibility = 0;
        int emptyVisibility;
        int loaderVisibility;
        int contentVisibility;

        // The zero defaults in the else branches are never written to views, because each setter
        // block below is guarded by the same mask as the value it uses.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<List<Bonus>> viewModelBonuses = null;
                if (viewModel != null) {
                    // read viewModel.bonuses
                    viewModelBonuses = viewModel.getBonuses();
                }
                // Re-registering slot 0 on every pass makes a new view model's bonuses LiveData
                // the one observed. Its later changes come back through onFieldChange as
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelBonuses);
                List<Bonus> viewModelBonusesGetValue = null;
                if (viewModelBonuses != null) {
                    // read viewModel.bonuses.getValue()
                    viewModelBonusesGetValue = viewModelBonuses.getValue();
                }
                // A missing LiveData or a null list counts as not empty. bonusesVisibility then
                // gets goneIfFalse(true) and emptyVisibility gets goneIfFalse(false).
                boolean viewModelBonusesIsEmpty = false;
                if (viewModelBonusesGetValue != null) {
                    // read viewModel.bonuses.getValue().isEmpty()
                    viewModelBonusesIsEmpty = viewModelBonusesGetValue.isEmpty();
                }
                emptyVisibility = Converters.goneIfFalse(viewModelBonusesIsEmpty);
                bonusesVisibility = Converters.goneIfFalse(!viewModelBonusesIsEmpty);
            } else {
                bonusesVisibility = 0;
                emptyVisibility = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(1, viewModelLoadingState);
                // read viewModel.loadingState.getValue()
                boolean viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                // safeUnbox reads a missing or null loading value as false. That gives
                // loaderVisibility goneIfFalse(false) and contentVisibility goneIfFalse(true).
                loaderVisibility = Converters.goneIfFalse(viewModelLoadingStateGetValue);
                contentVisibility = Converters.goneIfFalse(!viewModelLoadingStateGetValue);
            } else {
                loaderVisibility = 0;
                contentVisibility = 0;
            }
        } else {
            loaderVisibility = 0;
            contentVisibility = 0;
            emptyVisibility = 0;
        }

        // bonusRecycler, view and viewBonus share bonusesVisibility, while view2 takes
        // emptyVisibility, the opposite flag from the same isEmpty result.
        if ((dirtyFlags & 0xdL) != 0) {
            this.bonusRecycler.setVisibility(bonusesVisibility);
            this.view.setVisibility(bonusesVisibility);
            this.view2.setVisibility(emptyVisibility);
            this.viewBonus.setVisibility(bonusesVisibility);
        }
        // Only a full refresh (0x8, from the constructor or invalidateAll) attaches the listeners.
        // A new view model needs no rebinding here because onClicked reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.filterLayout, mCallback3);
            CustomViewsBinding.bindSingleClickListener(this.firstFilter, mCallback1);
            CustomViewsBinding.bindSingleClickListener(this.secondFilter, mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.filterIcon.setVisibility(loaderVisibility);
            this.scrollView.setVisibility(contentVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a LiveData change by the slot it was registered under. Slots other than 0 and 1
     * report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return mObserver_bonuses((androidx.lifecycle.LiveData<java.util.List<eu.cyrotix.domain.models.Bonus>>) object, fieldId);
            case 1 :
                return mObserver_loadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; returning true tells the base class that a rebind is needed.
     * mObserver_loadingState follows the same rule with bit 0x2.
     */
    private boolean mObserver_bonuses(androidx.lifecycle.LiveData<java.util.List<eu.cyrotix.domain.models.Bonus>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean mObserver_loadingState(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the view model; the cast throws ClassCastException for any other
     * type. Bit 0x4 makes both visibility groups re-read the new model's LiveData. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mViewModel = (BonusViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
     * Overwrites rather than ORs the pending bits, since bit 8 alone already covers every mask in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
