/*
 * Supplies rental and reservation pages to the shared paging base by forwarding each page request
 * to the rental service, limited to a date window that starts one month back.
 */
package eu.cyrotix.conn.paging

import eu.cyrotix.base.conn.data.responses.PageableResponse
import eu.cyrotix.conn.service.RentalService
import eu.cyrotix.domain.models.RentalOrReservation
import io.reactivex.Single
import org.joda.time.DateTime

class RentalOrReservationPagingSource(private val rentalService: RentalService) : BasePagingSource<RentalOrReservation>() {

    /**
     * Both bounds are read on every load, so changes apply to later loads.
     */
    var startDate: DateTime = DateTime().minusMonths(1)
    var endDate: DateTime = DateTime()


    override fun loadPage(page: Int, pageSize: Int): Single<PageableResponse<RentalOrReservation>> {
        return rentalService.getRentalsAndReservations(
            size = pageSize,
            page = page,
            from = startDate,
            to = endDate
        )
    }
}
