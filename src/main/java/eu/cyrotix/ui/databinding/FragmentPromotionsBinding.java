/*
 * Base binding for the promotions screen that keeps only the tab layout as a field; the three tab
 * items, the navigation host container and the title passed to the constructor are not stored.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPromotionsBinding extends ViewDataBinding {
    public final TabLayout promotionsTabs;

    public FragmentPromotionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabItem bonusesTab
        , TabItem discountTab
        , FragmentContainerView promotionsNavHost
        , TabLayout promotionsTabs
        , TextView promotionsTitle
        , TabItem vouchersTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promotionsTabs = promotionsTabs;
    }
}
