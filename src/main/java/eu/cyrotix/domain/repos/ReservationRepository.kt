/*
 * Extends the base reservation contract with creating a reservation and reading reservation
 * payment details.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.ReservationPaymentDetails
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.repository.BaseReservationRepository
import eu.cyrotix.domain.models.Reservation

import io.reactivex.Single

interface ReservationRepository : BaseReservationRepository {
    /**
     * Synchronous and nullable, so callers must handle an absent value. createReservation likewise
     * accepts a missing discount code or payment profile.
     */
    fun getReservationPaymentDetails(): ReservationPaymentDetails?
    fun createReservation(
        vehicleId: String,
        vehicleType: VehicleType,
        profileId: String,
        profileType: ProfileType,
        discountCode: String?,
        paymentProfileId: String?
    ): Single<Reservation>
}
