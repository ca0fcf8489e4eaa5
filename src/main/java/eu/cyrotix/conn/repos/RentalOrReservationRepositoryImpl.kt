package eu.cyrotix.conn.repos

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import eu.cyrotix.conn.paging.RentalOrReservationPagingSource
import eu.cyrotix.domain.models.RentalOrReservation
import eu.cyrotix.domain.repos.RentalOrReservationRepository
import io.reactivex.Flowable
import org.joda.time.DateTime

class RentalOrReservationRepositoryImpl(private val pagingSource: RentalOrReservationPagingSource) :
    RentalOrReservationRepository {

    override fun getRentalsOrReservationsPaged(
        startDate: DateTime,
        endDate: DateTime
    ): Flowable<PagingData<RentalOrReservation>> {
        // One paging source instance is shared and mutated here, so these dates also reach any
        // pager built earlier from it.
        pagingSource.startDate = startDate
        pagingSource.endDate = endDate

        // Pages of 20, with 25 loaded first. maxSize 50 meets Paging's minimum of pageSize + 2 ×
        // prefetchDistance = 20 + 24 = 44.
        return Pager(
            PagingConfig(
                pageSize = 20, prefetchDistance = 12, enablePlaceholders = false,
                initialLoadSize = 25, maxSize = 50
            ),
            pagingSourceFactory = { pagingSource }
        ).flowable
    }
}
