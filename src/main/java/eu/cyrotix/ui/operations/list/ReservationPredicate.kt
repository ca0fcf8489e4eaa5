package eu.cyrotix.ui.operations.list

import eu.cyrotix.domain.models.RentalOrReservation
import kotlin.coroutines.Continuation

/**
 * The paging filter of the rentals list: keeps an item only when it passes the screen's type and
 * profile filters as they stand when its page goes through.
 */
class ReservationPredicate(
    private val fragment: RentalsReservationsListFragment,
    completion: Continuation<*>?
) : suspend (RentalOrReservation) -> Boolean {
    override suspend fun invoke(item: RentalOrReservation): Boolean = with(fragment) {
        item.matchesFilters()
    }
}
