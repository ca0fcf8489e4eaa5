/*
 * Binds the promotions screen, which has no variables and no observed data: it maps the title, tab
 * layout, tab items and navigation host into a seven-slot array, passes them to the base
 * constructor, and its binding pass only clears the dirty flag. The flag still follows the usual
 * cycle: construction and invalidateAll set it to 1, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import eu.cyrotix.ui.R;

public class FragmentPromotionsBindingImpl extends FragmentPromotionsBinding {

    /**
     * Slots 1 to 6 come from these ids; slot 0 is the tagged root layout.
     */
    public static final SparseIntArray promotionsViewIdIndexMap;
    static {
        promotionsViewIdIndexMap = new SparseIntArray();
        promotionsViewIdIndexMap.put(R.id.promotionsTitle, 1);
        promotionsViewIdIndexMap.put(R.id.promotionsTabs, 2);
        promotionsViewIdIndexMap.put(R.id.bonusesTab, 3);
        promotionsViewIdIndexMap.put(R.id.discountTab, 4);
        promotionsViewIdIndexMap.put(R.id.vouchersTab, 5);
        promotionsViewIdIndexMap.put(R.id.promotionsNavHost, 6);
    }
    public long promotionsDirtyFlags = -1;

    public FragmentPromotionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, promotionsViewIdIndexMap));
    }
    private FragmentPromotionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots are reserved, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (TabItem) bindings[3]
            , (TabItem) bindings[4]
            , (FragmentContainerView) bindings[6]
            , (TabLayout) bindings[2]
            , (TextView) bindings[1]
            , (TabItem) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.promotionsDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (promotionsDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there is no view state to update.
            promotionsDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            promotionsDirtyFlags = 1;
        }
        requestRebind();
    }
}
