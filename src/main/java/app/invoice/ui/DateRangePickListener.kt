/*
 * Handles the confirm click of a date range picker for either the invoice list or the rentals and
 * reservations list, with the target chosen by the constructor used. The selection is cast to a
 * pair of start and end milliseconds. Both ends are written into the fragment's view model as
 * DateTime values, and then that list is reloaded.
 */
package app.invoice.ui

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import eu.cyrotix.ui.invoice.InvoiceListFragment
import eu.cyrotix.ui.invoice.InvoiceListViewModel
import eu.cyrotix.ui.operations.list.RentalsReservationsListFragment
import eu.cyrotix.ui.operations.list.RentalsReservationsListViewModel
import org.joda.time.DateTime

class DateRangePickListener: MaterialPickerOnPositiveButtonClickListener<Any> {
    
    /**
     * The value is 0 for the invoice list fragment and 1 for the rentals list; any value other
     * than 0 takes the rentals path.
     */
    val kind: Int
    val fragment: Any
    
    constructor(fragment: InvoiceListFragment) {
        kind = 0
        this.fragment = fragment
    }

    constructor(fragment: RentalsReservationsListFragment) {
        kind = 1
        this.fragment = fragment
    }
    
    override fun onPositiveButtonClick(selection: Any?) {
        when (kind) {
            0 -> {
                fragment as InvoiceListFragment
                // A null selection fails this cast.
                val pair = selection as Pair<Long, Long>
                val start = pair.first
                val end = pair.second
                fragment.run {
                    val viewModel = this.viewModel as InvoiceListViewModel
                    // Both dates are set before the load call.
                    viewModel.startDate.setValue(DateTime(start))
                    viewModel.endDate.setValue(DateTime(end))
                    viewModel.loadInvoices()
                }
            }
            else -> {
                fragment as RentalsReservationsListFragment
                val pair = selection as Pair<Long, Long>
                val start = pair.first
                val end = pair.second
                fragment.run {
                    val viewModel = this.viewModel as RentalsReservationsListViewModel
                    viewModel.mutableStartDate.setValue(DateTime(start))
                    viewModel.mutableEndDate.setValue(DateTime(end))
                    viewModel.loadRentals()
                }
            }
        }
    }
}
