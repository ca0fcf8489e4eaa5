/*
 * A LiveData observer for RentalsReservationsListFragment. Code 0 filters each incoming PagingData
 * with ReservationPredicate and submits it to rentalsAdapter. Code 1 updates the rental button,
 * and any other code updates the reservation button, both from the boolean value.
 */
package app.paging

import androidx.lifecycle.Observer
import androidx.paging.PagingData
import androidx.paging.filter
import eu.cyrotix.domain.models.RentalOrReservation

import eu.cyrotix.ui.operations.list.RentalsReservationsListFragment
import eu.cyrotix.ui.operations.list.ReservationPredicate

class PagingObserver(private val fragment: RentalsReservationsListFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (this.type) {
            0 -> {
                value as PagingData<RentalOrReservation>
                value.filter(ReservationPredicate(fragment, null)).let {
                    val rentalsAdapter = fragment.rentalsAdapter
                    val lifecycle = fragment.lifecycle
                    // Passing the fragment's lifecycle ties page collection to it, so collection
                    // stops when that lifecycle is destroyed. Each new PagingData replaces the one
                    // the adapter held before.
                    rentalsAdapter.submitData(lifecycle, it)
                }
            }
            1 -> {
                value as Boolean
                fragment.updateRentalButton(value)
            }
            else -> {
                value as Boolean
                fragment.updateReservationButton(value)
            }
        }
    }
}
