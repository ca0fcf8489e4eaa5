/*
 * Binds the car explainer dialog to a CarExplainerViewModel: the car image follows the model's
 * icon LiveData, and the close button navigates with the model's car. setVariable, the icon
 * observer and invalidateAll each set a bit in mDirtyFlags and request a pass. executeBindings
 * takes and clears the bits under the lock, then rebinds only what they cover. The click listener
 * is created once in the constructor and reads the model at click time.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.ImageViewBinding;
import eu.cyrotix.ui.explainer.CarExplainerViewModel;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

public class DialogCarExplainerBindingImpl extends DialogCarExplainerBinding implements eu.cyrotix.ui.generated.callback.OnClickListener.Listener {

    /**
     * Only the three static views are listed here. Slots 1 and 2, the car image and the close
     * button, carry bound expressions; mapBindings finds them through their binding tags, which
     * the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeImage, 3);
        sViewsWithIds.put(R.id.zonesForVehicleTitle, 4);
        sViewsWithIds.put(R.id.zonesForCarInfo, 5);
    }
    public final View.OnClickListener mCallback1;

    public DialogCarExplainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogCarExplainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one local field, the icon LiveData, matched by case 0 in onFieldChange().
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.closeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.carImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once; source id 1 reaches onClicked.
        mCallback1 = new eu.cyrotix.ui.generated.callback.OnClickListener(this, 1);
        synchronized(this) {
            // 0x4 is the full-invalidation bit, while 0x2 marks a new view model and 0x1 a changed
            // icon value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CarExplainerViewModel viewModel = mViewModel;
        // Mask 0x7 covers all three bits, so the icon is re-read after any change. For example, a
        // new model (0x2) alone reloads the image but skips the listener.
        long iconDirtyFlags = dirtyFlags & 0x7L;
        String viewModelIconValue = null;
        if (iconDirtyFlags != 0) {
            LiveData<String> viewModelIcon = null;
            if (viewModel != null) {
                viewModelIcon = viewModel.getIcon();
            }
            // Local field 0 must match case 0 in onFieldChange().
            updateLiveDataRegistration(0, viewModelIcon);
            if (viewModelIcon != null) {
                viewModelIconValue = viewModelIcon.getValue();
            }
        }
        // The click listener depends on nothing that changes, so it is bound only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.closeButton, mCallback1);
        }
        if (iconDirtyFlags != 0) {
            // A null model or null icon LiveData reaches loadImage with a null value.
            ImageViewBinding.loadImage(this.carImage, viewModelIconValue);
        }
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
            // A value of another type fails here with ClassCastException, before any flag is set.
            this.mViewModel = (CarExplainerViewModel) variable;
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
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(LiveData<String> viewModelIcon, int fieldId) {
        // Only fieldId 0 sets the icon bit; returning true reports that the binding is now dirty.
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

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the click happens, so a model set after binding is the one used.
        eu.cyrotix.ui.explainer.CarExplainerViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model or no dispatcher, the click does nothing.
        if (viewModelJavaLangObjectNull) {
            NavigationDispatcher navigationDispatcher = viewModel.getDispatcher();
            if (navigationDispatcher != null) {
                navigationDispatcher.carExplainerToZonesForCar(viewModel.getCar());
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x4 still rebinds everything, since 0x4 falls inside the 0x7 mask of
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
