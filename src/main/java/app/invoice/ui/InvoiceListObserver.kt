/*
 * Reacts to LiveData changes on the invoice list fragment according to kind. Kind 0 refilters a
 * new invoice list. Kinds 1 and 2 refilter the current list and update the private or business
 * chip for a toggled flag. Any other kind shows a send confirmation dialog.
 */
package app.invoice.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Invoice
import eu.cyrotix.ui.invoice.InvoiceListFragment
import eu.cyrotix.ui.invoice.InvoiceListViewModel

class InvoiceListObserver(val fragment: InvoiceListFragment, val kind: Int): Observer<Any> {
    override fun onChanged(t: Any) {
        when (kind) {
            0 -> {
                var it = t as List<Invoice>
                fragment.run {
                    filterInvoices(it)
                }
            }
            1 -> {
                var it = t as Boolean
                fragment.run {
                    ((viewModel as InvoiceListViewModel).invoicesLive.getValue())?.let {
                        filterInvoices(it)
                    }
                    // Here it is the Boolean flag again, not the list from the let block.
                    updatePrivateChip(it)
                }
            }
            2 -> {
                var it = t as Boolean
                fragment.run {
                    ((viewModel as InvoiceListViewModel).invoicesLive.getValue())?.let {
                        filterInvoices(it)
                    }
                    updateBusinessChip(it)
                }
            }
            else -> {
                // The Unit value only signals the event.
                var it = t as Unit
                fragment.run {
                    InfoDialogBinder.showInfoDialog(
                        AlertDialog.Builder(requireContext()),
                        R.string.invoices_send_confirmation_title,
                        R.string.invoices_send_confirmation_subtitle,
                        dismissAfterTime = 2000L,
                        isCancelable = true
                    )
                }
            }
        }
    }
}
