/*
 * Shows a list of debt invoices as rows, each with an amount, a date, a title, a description and a
 * pay button. The list is replaced wholesale through setInvoices, and rows are built from it on
 * demand. The debt type decides how the date is formatted and which title and description strings
 * appear. A tap on an enabled pay button sends that row's invoice to the callback given at
 * construction.
 */
package eu.cyrotix.ui.debt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.DebtInvoice
import eu.cyrotix.domain.models.DebtType
import eu.cyrotix.ui.databinding.ListDebtBinding
import eu.cyrotix.ui.utils.appendCurrencySign

class DebtListAdapter(
    val onClickListener: (invoice: DebtInvoice) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The whole list is swapped at once. setInvoices does not notify the RecyclerView, so the
     * caller must call notifyDataSetChanged afterwards, as the fragment does.
     */
    private var invoices = listOf<DebtInvoice>()

    fun setInvoices(invoices: List<DebtInvoice>) {
        this.invoices = invoices
    }

    override fun getItemCount() = invoices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ListDebtBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val viewHolder = holder as ViewHolder
        val invoice = invoices[position]
        viewHolder.binding.apply {
            debtListMainValue.text = root.context.appendCurrencySign(invoice.amountToPay.toString())
            // Document debts show only the date, while retry processes also show hours and
            // minutes, for example 05/03/2024 versus 05/03/2024 14:30.
            debtListMainDate.text =
                when (invoice.debtType) {
                    DebtType.DOCUMENT -> invoice.timestamp.toString("dd/MM/yyyy")
                    DebtType.RETRY_PROCESS -> invoice.timestamp.toString("dd/MM/yyyy HH:mm")
                }
            debtListMainTitle.text =
                when (invoice.debtType) {
                    // A document without a title falls back to the generic overdue-payment string.
                    DebtType.DOCUMENT -> invoice.title ?: root.context.getString(R.string.debts_overdue_payment)
                    DebtType.RETRY_PROCESS -> root.context.getString(R.string.debt_list_retry_process_title)
                }
            debtListMainContent.text =
                when (invoice.debtType) {
                    DebtType.DOCUMENT -> root.context.getString(R.string.debt_list_document_content)
                    DebtType.RETRY_PROCESS -> root.context.getString(R.string.debt_list_retry_process_content)
                }
            // The click listener is attached even when the button is disabled. The fragment's
            // callback checks isEnable again before starting a payment.
            payButton.isEnabled = invoice.isEnable
            payButton.setOnSafeClickListener { onClickListener.invoke(invoice) }
        }
    }

    inner class ViewHolder(val binding: ListDebtBinding) : RecyclerView.ViewHolder(binding.root)
}
