/*
 * Abstract holder for the list_invoice layout. The constructor assigns eight final fields from its
 * view parameters: the main row's title, content, value and date texts, the clip image, the
 * correction item and main background containers, and the main label. A static inflate method lets
 * DataBindingUtil create the concrete binding for the layout.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListInvoiceBinding extends ViewDataBinding {
  // Marker constant, always 0.
  public static final int INIT_MARKER;

  public final TextView invoiceListMainContent;

  public final TextView invoiceListMainDate;

  public final TextView invoiceListMainTitle;

  public final TextView invoiceListMainValue;

  /**
   * Slot 8 of the concrete binding's view array.
   */
  public final ImageView listInvoiceClip;

  /**
   * Container view of the correction row, slot 9 in the concrete binding.
   */
  public final ConstraintLayout listInvoiceCorrectionItem;

  /**
   * Background container of the main row, slot 1 in the concrete binding.
   */
  public final ConstraintLayout listInvoiceMainBg;

  /**
   * Typed as plain View, so only View methods are available without a cast; slot 7 in the concrete
   * binding.
   */
  public final View listInvoiceMainLabel;

  static {
    INIT_MARKER = 0;
  }

  public ListInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView invoiceListCorrectionContent, TextView invoiceListCorrectionDate,
      TextView invoiceListCorrectionTitle, TextView invoiceListCorrectionValue,
      TextView invoiceListMainContent, TextView invoiceListMainDate, TextView invoiceListMainTitle,
      TextView invoiceListMainValue, ImageView invoicesCorrectionDownloadBtn,
      ImageView invoicesDownloadBtn, ImageView listInvoiceClip,
      ConstraintLayout listInvoiceCorrectionItem, View listInvoiceCorrectionLabel,
      ConstraintLayout listInvoiceMainBg, View listInvoiceMainLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceListMainContent = invoiceListMainContent;
    this.invoiceListMainDate = invoiceListMainDate;
    this.invoiceListMainTitle = invoiceListMainTitle;
    this.invoiceListMainValue = invoiceListMainValue;
    this.listInvoiceClip = listInvoiceClip;
    this.listInvoiceCorrectionItem = listInvoiceCorrectionItem;
    this.listInvoiceMainBg = listInvoiceMainBg;
    this.listInvoiceMainLabel = listInvoiceMainLabel;
  }

    public static ListInvoiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_invoice, root, attachToRoot);
    }
}
