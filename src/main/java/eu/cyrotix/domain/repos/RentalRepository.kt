/*
 * Extends the base rental contract with starting a rental, pricing, summaries and special-parking
 * checks. CheckActiveRentalUseCaseImpl hands this repository on to its base use case.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.SpecialParkingCosts
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.repository.BaseRentalRepository
import eu.cyrotix.domain.models.Rental
import eu.cyrotix.domain.models.Summary

import io.reactivex.Single

interface RentalRepository : BaseRentalRepository {
   /**
    * Tariff, coupon and zone are nullable and may be left out; vehicle and profile are required.
    */
   fun startRental(
      vehicleId: String,
      vehicleType: VehicleType,
      tariffId: String?,
      profileId: String,
      profileType: ProfileType,
      couponCode: String?,
      zoneId: String?,
   ): Single<Rental>

   /**
    * Both the distance going in and the price coming out are strings, so callers handle any
    * parsing.
    */
   fun getRentalPrice(
      metaModelId: String,
      distance: String,
      discountCode: String?,
      extraDiscount: String?,
   ): Single<String>

   fun getRentalSummary(
      id: String,
      random: Boolean
   ): Single<Summary>

   fun checkIfCarIsInSpecialParking(carId: String): Single<SpecialParkingCosts>
}
