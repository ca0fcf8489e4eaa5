package eu.cyrotix.domain.repos

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.ReservationPaymentDetails
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.repository.BaseReservationRepository
import eu.cyrotix.domain.models.Reservation

import io.reactivex.Single

interface ReservationRepository : BaseReservationRepository {
    /**
     * Synchronous, unlike createReservation, which emits through a Single.
     */
    fun getReservationPaymentDetails(): ReservationPaymentDetails
    /**
     * start and end are Strings; userType is a String while profileType is a ProfileType.
     */
    fun createReservation(
        userType: String,
        bookingType: VehicleType,
        vehicleId: String,
        profileType: ProfileType,
        start: String,
        end: String
    ): Single<Reservation>
}
