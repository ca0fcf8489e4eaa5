/*
 * Concrete binding for dialog_add_card_for_business, built by DataBinderMapperImpl. The public
 * constructor has mapBindings walk the view tree into an 11-slot array indexed by the viewIdMap
 * numbers, with the root in slot 0. The private constructor casts those slots into the base-class
 * fields. No variables or expressions are bound, so dirtyFlags only records whether a rebind is
 * pending.
 */
package eu.cyrotix.base.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.R;

public class DialogAddCardForBusinessBindingImpl extends DialogAddCardForBusinessBinding   {
    /**
     * Maps view ids to slots 1 to 10 of the bindings array; slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public DialogAddCardForBusinessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 11 is the ten mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private DialogAddCardForBusinessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from viewIdMap. For example, slot 8 (dialogCustomBlueBtn) becomes
        // blueButton, and slot 10 (dialogCustomCloseBtn) becomes closeButton.
        super(bindingComponent, root, 0, (Button) bindings[8], (ImageView) bindings[10], (TextView) bindings[1], (Button) bindings[9], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (CardView) bindings[2]);
        this.dirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the root's layout tag is cleared, this binding is stored on the root under
        // R.id.dataBinding, where the data-binding runtime finds the binding of an existing view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Every read and write of dirtyFlags is made under this lock; the value 1 is set
            // before requestRebind() runs.
            this.dirtyFlags = 1;
        }
        // Asks the runtime to run executeBindings later; with dirtyFlags at 1, hasPendingBindings
        // reports true until then.
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.dialogCustomTitle, 1);
        viewIdMap.put(R.id.registerBusinessCard, 2);
        viewIdMap.put(R.id.paymentCardsBusinessLast4, 3);
        viewIdMap.put(R.id.paymentCardsBusinessLast4Label, 4);
        viewIdMap.put(R.id.paymentCardsBusinessValidityDate, 5);
        viewIdMap.put(R.id.paymentCardsBusinessDate, 6);
        viewIdMap.put(R.id.paymentSafetyInfo, 7);
        viewIdMap.put(R.id.dialogCustomBlueBtn, 8);
        viewIdMap.put(R.id.dialogCustomWhiteBtn, 9);
        viewIdMap.put(R.id.dialogCustomCloseBtn, 10);
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flag is the whole pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int remove, Object obj, int index) {
        // No observable fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int Index, Object Object) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty and requests a rebind, which here only clears the flag
            // again.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
