package eu.cyrotix.domain.repos

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.SpecialParkingCosts
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.repository.BaseRentalRepository
import eu.cyrotix.domain.models.Rental
import eu.cyrotix.domain.models.Summary

import io.reactivex.Single

/**
 * Extends BaseRentalRepository with start, pricing, summary and special-parking calls.
 */
interface RentalRepository : BaseRentalRepository {
   fun startRental(
      userId: String,
      vehicleType: VehicleType,
      vehicleId: String,
      startAddress: String,
      profileType: ProfileType,
      token: String,
      paymentProfileId: String,
   ): Single<Rental>

   /**
    * All arguments, including end, are Strings, and the price is emitted as a String too.
    */
   fun getRentalPrice(
      rentalId: String,
      end: String,
      newPaymentId: String,
      accountId: String,
   ): Single<String>

   fun getRentalSummary(
      summaryToken: String,
      clearCache: Boolean
   ): Single<Summary>

   fun checkIfCarIsInSpecialParking(rentalId: String): Single<SpecialParkingCosts>
}
