package eu.cyrotix.conn.repos

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import eu.cyrotix.conn.paging.RentalOrReservationPagingSource
import eu.cyrotix.conn.service.RentalService
import eu.cyrotix.domain.models.RentalOrReservation
import eu.cyrotix.domain.repos.RentalOrReservationRepository
import io.reactivex.Flowable
import org.joda.time.DateTime

class RentalOrReservationRepositoryImpl(private val rentalService: RentalService) :
    RentalOrReservationRepository {

    override fun getRentalsOrReservationsPaged(
        startDate: DateTime,
        endDate: DateTime
    ): Flowable<PagingData<RentalOrReservation>> {
        // Pages of 20, the first too: the keys are page numbers, which the server counts in pages
        // of the size asked. maxSize 50 meets Paging's minimum of pageSize + 2 × prefetchDistance
        // = 20 + 24 = 44.
        return Pager(
            PagingConfig(
                pageSize = 20, prefetchDistance = 12, enablePlaceholders = false,
                initialLoadSize = 20, maxSize = 50
            ),
            // Paging asks for a new source after each invalidation and rejects one it had before,
            // so every call builds one for these dates.
            pagingSourceFactory = {
                RentalOrReservationPagingSource(rentalService).also {
                    it.startDate = startDate
                    it.endDate = endDate
                }
            }
        ).flowable
    }
}
