/*
 * Keeps a rating description layout's comment input and the description LiveData of a
 * RatingDescriptionViewModel in step in both directions. setVariable and the LiveData observer set
 * bits in mDirtyFlags under the lock. executeBindings takes and clears the mask, then applies only
 * the updates its bits call for. Typing goes through textInverseListener into the view model, and
 * that change returns through onFieldChange as bit 0x1.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.rating.description.RatingDescriptionViewModel;

public class FragmentRatingDescriptionBindingImpl extends FragmentRatingDescriptionBinding {

    /**
     * Slots in the bindings array for views with no binding expression. Slot 0 is the root and
     * slot 1 the comment input, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingFace, 2);
        sViewsWithIds.put(R.id.ratingDescriptionRatingBar, 3);
        sViewsWithIds.put(R.id.ratingDescriptionContent, 4);
        sViewsWithIds.put(R.id.ratingDescriptionRateBtn, 5);
    }
    // Writes the edited text back into viewModel.description
    public InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(commentInput);
            RatingDescriptionViewModel viewModel = mViewModel;
            // Runs on each text change; with no view model or no description LiveData, the edit is
            // dropped.
            if (viewModel != null) {
                MutableLiveData<String> viewModelDescription = viewModel.getMutableDescription();
                if (viewModelDescription != null) {
                    // The observer then sets 0x1, and the pass that follows writes the same text
                    // back, which TextViewBindingAdapter.setText leaves alone when the content is
                    // unchanged.
                    viewModelDescription.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 description changed, 0x2 new view model, 0x4 full bind.
     */
    public long mDirtyFlags = -1L;

    public FragmentRatingDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentRatingDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[1]
            , (Button) bindings[5]
            , (RatingBar) bindings[3]
            , (ImageView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.commentInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 is set only here, so executeBindings() attaches the inverse listener once, on its first pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets a change that arrives during this pass set fresh bits for
        // the next pass rather than be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        RatingDescriptionViewModel viewModel = mViewModel;
        // viewModel.description
        LiveData<String> viewModelDescription = null;
        // viewModel.description.getValue()
        String viewModelDescriptionGet = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelDescription = viewModel.getMutableDescription();
            }
            // Slot 0 is the localFieldId that onFieldChange() routes to onChangeViewModelDescription.
            updateLiveDataRegistration(0, viewModelDescription);

            if (viewModelDescription != null) {
                // Null before any value is set; the input then gets null text.
                viewModelDescriptionGet = viewModelDescription.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any bit reloads the text. Example: setVariable alone leaves mask 0x2, and 0x2 & 0x7
            // is nonzero, so the input shows the new view model's description.
            TextViewBindingAdapter.setText(this.commentInput, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, textInverseListener);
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
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> viewModelDescription, int fieldId) {
        {
            // Only fieldId 0 marks the description dirty; returning true makes the base class
            // schedule a rebind, and false causes none.
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                 mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            this.mViewModel = (RatingDescriptionViewModel) variable;
            synchronized(this) {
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
            // Replaces the mask with 0x4, which lies inside 0x7, so the next pass reloads the text
            // and calls setTextWatcher again.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
