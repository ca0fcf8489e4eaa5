/*
 * Binds a rating-finished layout to a BaseViewModel for one purpose: a click on the finish button
 * asks the view model's navigation dispatcher to popBackToMap. The constructor maps four view
 * slots, creates the click callback and requests the first bind. executeBindings then attaches
 * that callback to the button through the single-click adapter.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

public class FragmentRatingFinishedBindingImpl extends FragmentRatingFinishedBinding implements OnClickListener.Listener {

    /**
     * Slots 2 and 3 hold views with no binding expression; slot 1 is the finish button and slot 0
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingImage, 2);
        sViewsWithIds.put(R.id.ratingThanksLabel, 3);
    }
    /**
     * Bits: 0x1 new view model, 0x2 full bind. Starts as all ones until the constructor runs.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback1;

    public FragmentRatingFinishedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentRatingFinishedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no LiveData is observed, so onFieldChange has no slot to handle and
        // returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.finishButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callback id 1 comes back as sourceId, which onClicked does not read.
        mCallback1 = new OnClickListener(this, 1);
        synchronized(this) {
            // executeBindings() acts on 0x2 alone, so a new viewModel rebinds no view. The click handler reads
            // mViewModel at click time instead.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        BaseViewModel viewModel = mViewModel;
        // A missing view model or dispatcher turns the click into a no-op.
        if (viewModel != null) {
            NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
            if (viewModelDispatcher != null) {
                viewModelDispatcher.popBackToMap();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.finishButton, mCallback1);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mViewModel = (BaseViewModel) variable;
            synchronized(this) {
                // notifyPropertyChanged(1) tells observers of this binding that variable 1
                // changed.
                mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the mask to 0x2, so the next pass attaches the click callback again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
