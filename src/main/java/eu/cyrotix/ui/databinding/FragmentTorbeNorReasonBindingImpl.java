/*
 * Binds a survey reason screen to TorbeNorReasonViewModel: it holds a confirm button, a title and
 * a reasons list, and attaches one click listener to the confirm button on the first binding pass.
 * Clicking confirm reads the selected fault type from the view model and, when one is set, signals
 * that the survey is finished and navigates on with the fault type and the survey, start date,
 * rental and car values.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.base.domain.model.FaultType;
import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonViewModel;

import kotlin.Unit;

public class FragmentTorbeNorReasonBindingImpl extends FragmentTorbeNorReasonBinding implements OnClickListener.Listener {

    /**
     * Slots 2 and 3 of the four-slot array come from ids; slots 0 and 1 come from layout tags, and
     * slot 1 becomes the confirm button.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(R.id.surveyPreRentalTitle, 2);
        viewIdIndexMap.put(R.id.surveyReasons, 3);
    }
    // Bit 0x1: view model, bit 0x2: initial binding.
    public long dirtyFlags = -1;
    /**
     * Created with source id 1; onClicked treats every click the same, whatever the id.
     */
    public final View.OnClickListener submitClickListener;

    public FragmentTorbeNorReasonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }
    private FragmentTorbeNorReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] context_ray) {
        super(bindingComponent, root, 0
            , (Button) context_ray[1]
            , (TextView) context_ray[2]
            , (RecyclerView) context_ray[3]
            );
        ((LinearLayout) context_ray[0]).setTag(null);
        this.confirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        submitClickListener = new OnClickListener(this, 1);
        synchronized(this) {
                // 0x2 is the initial-binding bit, the only one that makes executeBindings attach
                // the listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model.
        if (1 == variableId) {
            this.mViewModel = (TorbeNorReasonViewModel) variable;
            synchronized(this) {
                // A new view model requests a rebind, but executeBindings acts only on 0x2, so the
                // listener stays the same and reads mViewModel when clicked.
                dirtyFlags |= 0x1L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.confirmButton, this.submitClickListener);
        }
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // Nothing happens while the view model or its selected fault type is null.
        TorbeNorReasonViewModel viewModel = mViewModel;
        if (viewModel != null) {
            FaultType faultType = viewModel.getSelectedFaultType().getValue();
            if (faultType != null) {
                // The finish signal is set before the navigation call, so it is emitted even if
                // navigation leaves the screen.
                viewModel.getSurveyFinished().setValue(Unit.INSTANCE);
                viewModel.getDispatcher().torbeNorFaultsToPhoto(faultType, viewModel.getSurveyId(), viewModel.getStartedDate(), viewModel.getRentalId(), viewModel.getCarId());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2, so the next pass attaches the click listener again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
