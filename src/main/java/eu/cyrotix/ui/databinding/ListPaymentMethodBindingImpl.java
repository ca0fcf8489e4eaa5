/*
 * Binds a card-shaped list item. VIEW_IDS tells mapBindings which slot of the bindings array each
 * found view goes into, and the private constructor casts those slots and hands them to
 * ListPaymentMethodBinding. After that the object tracks one dirty flag under its own lock. The
 * constructor and invalidateAll set the flag to 1 and call requestRebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero. Running the bindings writes to no
 * view.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ListPaymentMethodBindingImpl extends ListPaymentMethodBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so seven
     * ids need an array of 8; for example, listPaymentCardDate lands in bindings[5].
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.listPaymentCardRoot, 1);
        VIEW_IDS.put(R.id.listPaymentsDeleteCard, 2);
        VIEW_IDS.put(R.id.listPaymentCardLast4, 3);
        VIEW_IDS.put(R.id.paymentCardNumberLabel, 4);
        VIEW_IDS.put(R.id.listPaymentCardDate, 5);
        VIEW_IDS.put(R.id.listPaymentCardValidityDate, 6);
        VIEW_IDS.put(R.id.listPaymentsCardCheck, 7);
    }

    public long mDirtyFlags = -1L;

    public ListPaymentMethodBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The size 8 must be at least one more than the largest slot in VIEW_IDS, or the
        // bindings[7] cast below indexes past the array.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, null, VIEW_IDS));
    }
    private ListPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order:
        // bindings[5] comes first, and bindings[7] and bindings[2] are the two ImageViews, so
        // swapping them would still compile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((CardView) bindings[0]).setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding(root) return this object. It is separate
        // from the plain tag cleared on bindings[0] just above.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initializer's -1, so hasPendingBindings() stays true until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, so hasPendingBindings turns false
            // without any view being updated.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set and the value is dropped, since executeBindings reads
        // nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to super, so nothing observable is registered and
        // no field change leads to a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
