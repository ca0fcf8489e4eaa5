/*
 * Binds invoices into list rows. Each row shows a localized document-type label, the document
 * number, the total cost with a decimal comma, the issue date and a label tinted by profile type.
 * Callers assign visibleInvoices and must call notifyDataSetChanged themselves. Only
 * visibleInvoices is counted and bound, and tapping a row reports its number and title through
 * onClickListener.
 */
package eu.cyrotix.ui.invoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.resolveThemeAttribute
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Invoice
import eu.cyrotix.ui.databinding.ListInvoiceBinding

class InvoiceListAdapter(val onClickListener: (documentNumber: String, title: String) -> Unit) : RecyclerView.Adapter<InvoiceListAdapter.ViewHolder>() {

    var allInvoices: List<Invoice> = emptyList()
    /**
     * Replacing this list does not refresh the view, so callers must notify the adapter after
     * assigning it.
     */
    var visibleInvoices: List<Invoice> = emptyList()

    inner class ViewHolder(val binding: ListInvoiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return ViewHolder(ListInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = visibleInvoices.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val invoice = visibleInvoices[position]
        with(holder.binding) {
            // The when has no else branch and is used as a value, so a new Invoice.Type fails to
            // compile until it gets a label; each correction pair shares one string.
            invoiceListMainContent.text = root.context.getString(
                when (invoice.documentType) {
                    Invoice.Type.CORRECTIVE_NOTE -> R.string.invoices_note_correction
                    Invoice.Type.DEBIT_NOTE -> R.string.invoices_debit_note
                    Invoice.Type.CORRECTIVE_DEBIT_NOTE,
                    Invoice.Type.DEBIT_NOTE_CORRECTION -> R.string.invoices_debit_note_correction
                    Invoice.Type.CORRECTIVE_INVOICE,
                    Invoice.Type.INVOICE_CORRECTION -> R.string.invoices_invoice_correction
                    Invoice.Type.INVOICE -> R.string.invoices_invoice
                }
            )
            invoiceListMainTitle.text = invoice.documentNumber
            // Shown with a decimal comma
            invoiceListMainValue.text = root.context.getString(R.string.common_pl_currency_value, invoice.totalCost).replace(".", ",")
            // The title passed is the text already set on invoiceListMainTitle, which is the
            // document number, so both arguments carry the same value unless the title changes
            // before the click.
            listInvoiceMainBg.setOnSafeClickListener { onClickListener.invoke(invoice.documentNumber, invoiceListMainTitle.text.toString()) }
            // Zero-padded day, then month, then four-digit year, separated by slashes.
            invoiceListMainDate.text = invoice.issueDate.toString("dd/MM/yyyy")

            // PRIVATE invoices get colorPrimary, while BUSINESS and CORPORATION both get
            // neutral600.
            listInvoiceMainLabel.background.setTint(
                if (invoice.profileType == ProfileType.PRIVATE) root.context.resolveThemeAttribute(R.attr.colorPrimary)
                else root.context.resolveThemeAttribute(R.attr.neutral600)
            )

            // Hidden on every bind, so a recycled row never keeps these visible.
            listInvoiceClip.hide()
            listInvoiceCorrectionItem.hide()
        }
    }
}
