/*
 * Binds a discount screen to a DiscountViewModel, where three LiveData sources (status, loading
 * state, discount) drive the rate text, the title, the name, and which of the loading image and
 * content container is visible. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, re-reads and re-observes the sources
 * whose bits are set, and writes only the matching views. Bit 0x1 is status, 0x2 loading state,
 * 0x4 discount, 0x8 a new view model and 0x10 a full refresh, so each source's mask also includes
 * 0x8 and 0x10.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import eu.cyrotix.ui.R;
import eu.cyrotix.domain.models.Discount;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.promotion.discount.DiscountViewModel;

public class FragmentDiscountBindingImpl extends FragmentDiscountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed at fixed slots 6 and 7 of the
        // array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.birdmanImage, 6);
        sViewsWithIds.put(R.id.discountValidTo, 7);
    }
    // views
    public final LinearLayout mboundView2;

    public FragmentDiscountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 views, indexed by the slot numbers the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the count of observed sources, matching localFieldId 0 to 2 in
        // onFieldChange and the registrations in executeBindings.
        super(bindingComponent, root, 3
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            );
        // Tags are cleared once the views are found. The root then carries this binding under
        // R.id.dataBinding so it can be fetched from the view, and invalidateAll queues the first
        // full pass.
        this.discountName.setTag(null);
        this.title.setTag(null);
        this.discountRate.setTag(null);
        this.loadingImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (1 == variableId) {
            this.mViewModel = (DiscountViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
            case 0 :
                return onChangeViewModelStatus((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDiscount((LiveData<Discount>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(LiveData<Integer> ViewModelStatus, int fieldId) {
        // A fieldId of 0 reports that the LiveData value itself changed; only then is the bit set
        // and true returned, so a rebind follows. The two handlers below work the same way with
        // bits 0x2 and 0x4.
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
    private boolean onChangeViewModelDiscount(LiveData<Discount> ViewModelDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscountViewModel viewModel = mViewModel;
        String discountRateText;
        int loadingVisibility;
        int contentVisibility;
        int discountVisibility;
        String viewModelDiscountName;
        String titleText;

        if ((dirtyFlags & 0x1fL) != 0) {
            boolean viewModelDiscountNull = true;
            // Example: a status change gives 0x1. Since 0x1 & 0x19 is non-zero while 0x1 & 0x1a
            // and 0x1 & 0x1c are zero, only the rate text is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel != null ? viewModel.status : null
                LiveData<Integer> ViewModelStatus = ((viewModel != null) ? (viewModel.getStatus()) : (null));
                // observe ViewModelStatus
                this.updateLiveDataRegistration(0, ViewModelStatus);
                Integer viewModelStatusGetValue = ((ViewModelStatus != null) ? (ViewModelStatus.getValue()) : (null));
                // The status value, which may be null, is formatted into
                // R.string.common_percent_value using discountRate's resources.
                discountRateText = discountRate.getResources().getString(R.string.common_percent_value, viewModelStatusGetValue);
            } else {
                discountRateText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel != null ? viewModel.loadingState : null
                LiveData<Boolean> ViewModelLoadingState = ((viewModel != null) ? (viewModel.getLoadingState()) : (null));
                // observe ViewModelLoadingState
                this.updateLiveDataRegistration(1, ViewModelLoadingState);
                // safeUnbox turns a missing view model, LiveData or value into false. The loading
                // image and the content container get opposite arguments, so for true the image
                // gets goneIfFalse(true) and the container goneIfFalse(false).
                boolean safeUnboxViewModelLoadingStateGetValue = safeUnbox((ViewModelLoadingState != null) ? (ViewModelLoadingState.getValue()) : (null));
                loadingVisibility = Converters.goneIfFalse(safeUnboxViewModelLoadingStateGetValue);
                contentVisibility = Converters.goneIfFalse(!safeUnboxViewModelLoadingStateGetValue);
            } else {
                loadingVisibility = 0;
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel != null ? viewModel.discount : null
                LiveData<Discount> ViewModelDiscount = ((viewModel != null) ? (viewModel.getDiscount()) : (null));
                // observe ViewModelDiscount
                this.updateLiveDataRegistration(2, ViewModelDiscount);
                Discount viewModelDiscount = null;
                if (ViewModelDiscount != null) {
                    viewModelDiscount = ViewModelDiscount.getValue();
                }
                // The name and rate views share this visibility. The title instead switches
                // between the empty and normal strings on the same null test.
                discountVisibility = Converters.goneIfNull(viewModelDiscount);
                if (viewModelDiscount != null) {
                    viewModelDiscountNull = false;
                }
                dirtyFlags |= viewModelDiscountNull ? 0x40L : 0x20L;
                viewModelDiscountName = ((viewModelDiscount != null) ? (viewModelDiscount.getName()) : (null));
                // read viewModel.discount.getValue() == null ? @string/discounts_empty_title : @string/discounts_title
                titleText = title.getResources().getString(viewModelDiscountNull ? R.string.discounts_empty_title : R.string.discounts_title);
            } else {
                titleText = null;
                discountVisibility = 0;
                viewModelDiscountName = null;
            }
        } else {
            // These defaults never reach a view, because each write step below tests a mask that
            // lies inside 0x1f.
            titleText = null;
            discountRateText = null;
            loadingVisibility = 0;
            contentVisibility = 0;
            discountVisibility = 0;
            viewModelDiscountName = null;
        }
        // Each write step tests the same mask as its read step, so only views whose source or view
        // model changed are touched. The rate's text and its visibility come from different
        // sources and are written in different steps.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.discountName, viewModelDiscountName);
            this.discountName.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.discountRate.setVisibility(discountVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.discountRate, discountRateText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.loadingImage.setVisibility(loadingVisibility);
            this.mboundView2.setVisibility(contentVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
