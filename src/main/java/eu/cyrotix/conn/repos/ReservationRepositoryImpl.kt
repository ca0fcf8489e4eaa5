/*
 * Creates, cancels and looks up reservations through RentalService, and keeps in memory the
 * payment details of the last reservation this instance created. A successful create stores them,
 * a completed cancel clears them, and fetching an active reservation that has no id clears them
 * too. getReservationPaymentDetails only reads that field, so it returns null until a create
 * succeeds.
 */
package eu.cyrotix.conn.repos

import android.content.Context
import eu.cyrotix.base.conn.data.requests.ReservationCancelRequest
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.ReservationCancelReason
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.model.ReservationPaymentDetails
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.conn.data.requests.ReservationCreateRequest
import eu.cyrotix.conn.service.RentalService
import eu.cyrotix.domain.models.Reservation
import eu.cyrotix.domain.repos.ReservationRepository
import io.reactivex.Completable
import io.reactivex.Single

class ReservationRepositoryImpl(
        val rentalService: RentalService,
        val context: Context
) : ReservationRepository {
    /**
     * This field is not persisted, so a new repository instance starts with null.
     */
    var paymentDetails: ReservationPaymentDetails? = null

    override fun getReservationPaymentDetails(): ReservationPaymentDetails? = paymentDetails

    override fun createReservation(vehicleId: String,
                                   vehicleType: VehicleType,
                                   profileId: String,
                                   profileType: ProfileType,
                                   discountCode: String?,
                                   paymentProfileId: String?): Single<Reservation> =
            rentalService.createReservation(
                    ReservationCreateRequest(vehicleId, vehicleType, profileId,
                            profileType, paymentProfileId, discountCode))
                    .doOnSuccess {
                        // The details are set only on success, so a failed create keeps any
                        // earlier ones. The discount code is not stored.
                        paymentDetails = ReservationPaymentDetails(profileId, profileType, paymentProfileId)
                    }

    override fun cancelReservation(id: String, reasons: List<ReservationCancelReason>): Completable {
        // Every reason is wrapped in a PostReservationFault. If the call fails, the stored details
        // are kept.
        return rentalService.cancelReservation(id,
                ReservationCancelRequest(reasons.map { ReservationCancelRequest.PostReservationFault(it) }))
                .doOnComplete { paymentDetails = null }
    }


    override fun getActiveReservation(): Single<ReservationDetails> {
       return  rentalService.getActiveReservation()
               .doOnSuccess {
                   // A null or empty id means there is no active reservation, so stale details are
                   // dropped. Any other id leaves them unchanged.
                   if(it.id.isNullOrEmpty()){
                       paymentDetails=null
                   }
               }
    }
}
