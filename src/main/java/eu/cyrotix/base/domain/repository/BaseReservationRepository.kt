/*
 * Declares fetching the active reservation as a Single, and cancelling one by id with a list of
 * reasons as a Completable.
 */
package eu.cyrotix.base.domain.repository

import eu.cyrotix.base.domain.model.ReservationCancelReason
import eu.cyrotix.base.domain.model.ReservationDetails
import io.reactivex.Completable
import io.reactivex.Single

interface BaseReservationRepository {
    fun getActiveReservation(): Single<ReservationDetails>
    fun cancelReservation(id: String, reason: List<ReservationCancelReason>): Completable
}
