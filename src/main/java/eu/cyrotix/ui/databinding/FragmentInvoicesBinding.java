/*
 * Exposes the invoice screen's header, count, status and total text views, its empty-state layout
 * and its invoice list, plus a slot for the InvoiceListViewModel. The empty icon, subtitle, empty
 * title, message, hint and list icon passed to the constructor are not stored.
 * getInvoiceListCalendar() returns the emptyLayout field itself, not a separate view.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.invoice.InvoiceListViewModel;

public abstract class FragmentInvoicesBinding extends ViewDataBinding {
  public final TextView headerText;

  public final LinearLayout emptyLayout;

  public final TextView countText;

  public final TextView statusText;

  public final RecyclerView invoiceList;

  public final TextView totalText;

  public InvoiceListViewModel mViewModel;

  public InvoiceListViewModel getViewModel() { return mViewModel; }

  /**
   * Only stores the reference; nothing here marks the binding dirty or schedules a pass, so the
   * views are not refreshed by this call.
   */
  public void setViewModel(InvoiceListViewModel viewModel) { mViewModel = viewModel; }

  public FragmentInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, TextView headerText, TextView headerSubtitle, LinearLayout emptyLayout,
      TextView countText, TextView emptyTitle, TextView statusText, TextView emptyMessage,
      RecyclerView invoiceList, TextView emptyHint, ImageView listIcon, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.emptyLayout = emptyLayout;
    this.countText = countText;
    this.statusText = statusText;
    this.invoiceList = invoiceList;
    this.totalText = totalText;
  }

    // Views under their layout ids, as the screens read them.
    public LinearLayout getInvoiceListCalendar() { return emptyLayout; }
}
