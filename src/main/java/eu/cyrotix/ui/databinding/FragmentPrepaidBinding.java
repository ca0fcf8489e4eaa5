/*
 * Base binding for the prepaid payment screen: holds the pay button, the debt, bonus, prepaid,
 * excess and total amount texts, the summary text and the list, plus the PrepaidViewModel that the
 * subclass reads when it binds. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding and stores eight of the views it receives; the labels,
 * loader and safety-info views it is also given are not kept.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.prepaid.PrepaidViewModel;

public abstract class FragmentPrepaidBinding extends ViewDataBinding {
    public final Button payButton;

    public final TextView prepaidBonus;

    public final TextView summaryText;

    public final TextView prepaidDebt;

    public final TextView prepaidExcess;

    public final RecyclerView listRecycler;

    public final TextView prepaidPrepaid;

    public final TextView prepaidTotal;

    /**
     * Assigned by setVariable in the subclass, which then schedules a rebind; while it is null,
     * every observed value is treated as false there.
     */
    public PrepaidViewModel mViewModel;

    public FragmentPrepaidBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bonusesLabel
        , Button payButton
        , TextView debtLabel
        , TextView excessPaymentLabel
        , ImageView loader
        , TextView paymentSafetyInfo
        , TextView prepaidBonus
        , TextView summaryText
        , TextView prepaidDebt
        , TextView prepaidExcess
        , TextView prepaidLabel
        , RecyclerView listRecycler
        , TextView prepaidPrepaid
        , TextView prepaidTotal
        , TextView totalSummaryLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.prepaidBonus = prepaidBonus;
        this.summaryText = summaryText;
        this.prepaidDebt = prepaidDebt;
        this.prepaidExcess = prepaidExcess;
        this.listRecycler = listRecycler;
        this.prepaidPrepaid = prepaidPrepaid;
        this.prepaidTotal = prepaidTotal;
    }
}
