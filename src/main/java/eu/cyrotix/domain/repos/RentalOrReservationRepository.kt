/*
 * Streams rentals and reservations between two dates as paged data, emitted through a Flowable for
 * the paging library.
 */
package eu.cyrotix.domain.repos

import androidx.paging.PagingData

import eu.cyrotix.domain.models.RentalOrReservation

import io.reactivex.Flowable

import org.joda.time.DateTime

interface RentalOrReservationRepository {
    fun getRentalsOrReservationsPaged(
        from: DateTime,
        to: DateTime
    ): Flowable<PagingData<RentalOrReservation>>
}
