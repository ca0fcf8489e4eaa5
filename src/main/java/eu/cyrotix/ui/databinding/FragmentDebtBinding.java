/*
 * Base binding for the debt list screen: it keeps the DebtListViewModel reference, a container
 * layout and the debt RecyclerView, and exposes both views under a second pair of getter names.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.debt.DebtListViewModel;

public abstract class FragmentDebtBinding extends ViewDataBinding {
    public DebtListViewModel mViewModel;
    public final LinearLayout debtContainer;
    public final RecyclerView debtList;

    public FragmentDebtBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView debtHeader, TextView debtListSubtitle, TextView debtListTitle,
            LinearLayout debtContainer, RecyclerView debtList, ImageView footerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debtContainer = debtContainer;
        this.debtList = debtList;
    }

    // Views under their layout ids, as the screens read them.
    public LinearLayout getEmptyListView() { return debtContainer; }

    /**
     * Returns the same object as the debtList field, just as getEmptyListView returns
     * debtContainer, so either name reaches one view.
     */
    public RecyclerView getInvoiceListRecycler() { return debtList; }
}
