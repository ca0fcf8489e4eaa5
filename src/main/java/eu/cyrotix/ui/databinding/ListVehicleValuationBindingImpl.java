/*
 * Binds the vehicle valuation list item. The public constructor collects the ten id-bearing views
 * through sViewsWithIds, and the private one forwards them to ListVehicleValuationBinding and
 * registers this binding on the root. The overrides keep only a dirty-flag word, accessed under
 * the lock on this: the constructor and invalidateAll() set it to 0x1, and executeBindings()
 * clears it.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListVehicleValuationBindingImpl extends ListVehicleValuationBinding {

    /**
     * Gives each view id its slot for mapBindings(), for example barrier to 7. Slot 0 is the
     * ConstraintLayout root, so the ten entries fill slots 1 to 10 of the 11-element array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.estimatedCostLabel, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleOfferCost, 2);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleOfferLeft, 3);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleOfferImage, 4);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleOfferRight, 5);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleOfferVehicleName, 6);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.barrier, 7);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleOfferDistance, 8);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleOfferFuelInfo, 9);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.valuationInfoGroup, 10);
    }

    public ListVehicleValuationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    // Receives the views found by id, indexed as in sViewsWithIds
    private ListVehicleValuationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: barrier from slot 7 first, then
        // estimatedCostLabel from slot 1, so this list and sViewsWithIds have to change together.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        synchronized(this) {
                // Only bit 0 stays set, so hasPendingBindings() is true until executeBindings() runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings(), which only resets the flags to zero.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and object; nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Returns the binding to the state the constructor leaves it in, with one rebind
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
