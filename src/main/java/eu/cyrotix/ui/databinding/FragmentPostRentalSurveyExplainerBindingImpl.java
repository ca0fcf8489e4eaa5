/*
 * Binds the post-rental survey explainer layout to a BaseViewModel. The constructor looks up the
 * button and three text views, sets the listener bit and requests a rebind. executeBindings then
 * attaches one click callback to the photo button. A click reads whatever view model is set at
 * that moment and asks its NavigationDispatcher to go back. The dirty bits in mDirtyFlags, changed
 * under the instance lock, carry work from setVariable and invalidateAll to the next
 * executeBindings pass.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

public class FragmentPostRentalSurveyExplainerBindingImpl extends FragmentPostRentalSurveyExplainerBinding implements OnClickListener.Listener {

    /**
     * Maps the layout ids of the three text views to slots 2 to 4 of the bindings array. Slots 0
     * and 1, the root layout and the button, are found by mapBindings through their binding tags
     * instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.surveyPostRentalParkingExplainerTitle, 2);
        sViewsWithIds.put(R.id.surveyPostRentalParkingExplainerSubtitle, 3);
        sViewsWithIds.put(R.id.surveyPostRentalParkingExplainerContent, 4);
    }
    // listeners
    public final View.OnClickListener mCallback1;

    public FragmentPostRentalSurveyExplainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 5 views, one for each slot the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentPostRentalSurveyExplainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags that marked these views for mapBindings. The root then carries this
        // binding under R.id.dataBinding, so the binding can be looked up from the view.
        this.surveyPostRentalParkingExplainerPhotoBtn.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones field initializer, which runs just before this body, so the first
        // executeBindings sees only 0x2 and binds the click listener.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Sets only bit 0x1, which executeBindings never tests, so a new view model changes no view;
     * the click handler reads mViewModel when the click happens. Any other variable id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable 1 is the view model
        if (1 == variableId) {
            this.mViewModel = (BaseViewModel) variable;
            synchronized(this) {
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

    /**
     * Nothing is registered for observation here, so no field change ever needs handling.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock and the pass then works on the local copy.
        // A bit set during the pass stays in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            CustomViewsBinding.bindSingleClickListener(this.surveyPostRentalParkingExplainerPhotoBtn, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A missing view model or a null dispatcher turns the click into a no-op.
            NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
            if (viewModelDispatcher != null) {
                viewModelDispatcher.navigateBack();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so only the listener bit remains pending and the next pass
        // re-attaches the click callback.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
