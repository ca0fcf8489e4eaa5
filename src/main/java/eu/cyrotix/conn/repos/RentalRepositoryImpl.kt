/*
 * Each method is one request: its arguments go to RentalService or ZonesService, and the reply is
 * either returned as is or narrowed to a domain value or a single field, such as a command id or
 * an estimated cost. The class holds only val references and no mutable state, so calls need no
 * particular order and each result reflects only its own request.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.base.conn.service.ZonesService
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.SpecialParkingCosts
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.conn.data.requests.RentalRequest
import eu.cyrotix.conn.service.RentalService
import eu.cyrotix.domain.models.Rental
import eu.cyrotix.domain.models.Summary
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.RentalRepository
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import app.mapping.SummaryModelMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Wraps RentalService and ZonesService calls and turns the service responses into domain values
 * by mapping each response.
 */
class RentalRepositoryImpl(
        val rentalService: RentalService,
        val getMetamodelsUseCase: GetMetamodelsUseCase,
        val zonesService: ZonesService,
        val profilesRepository: ProfilesRepository
) : RentalRepository {

    /**
     * RentalRequest takes its arguments in a different order than this method: the profile fields
     * come before tariffId, and zoneId comes before couponCode. Any change to either signature
     * must keep the positions matched. A null tariff, zone or coupon is passed through as null.
     */
    override fun startRental(vehicleId: String,
                             vehicleType: VehicleType,
                             tariffId: String?,
                             profileId: String,
                             profileType: ProfileType,
                             couponCode: String?,
                             zoneId: String?
    ): Single<Rental> = rentalService.createRental(RentalRequest(vehicleId, vehicleType, profileId, profileType, tariffId, zoneId, couponCode))
            .map { it.toRental() }

    /**
     * Only the rental id is sent. The result is the command id of the car command that ends it.
     */
    override fun endRental(id: String,
                           vehicleId: String): Single<String> = rentalService.endRental(id).map { it.rentalEndedCarCommandId }

    /**
     * A missing discount code is replaced by the string "0" rather than left out. For example,
     * getRentalPrice("m1", "12", null, null) asks for an estimate with "0" and "0" and emits only
     * the reply's estimatedCost text.
     */
    override fun getRentalPrice(metaModelId: String, distance: String, discountCode: String?, extraDiscount: String?): Single<String> = rentalService.getEstimation(metaModelId, distance, discountCode
            ?: "0", extraDiscount ?: "0").map { it.estimatedCost }

    override fun checkIfCarIsInSpecialParking(carId: String): Single<SpecialParkingCosts> = zonesService.checkIfCarIsInSpecialParking(carId)

    /**
     * A new SummaryModelMapper is built on every call, given this repository and the random flag,
     * and the summary reply is mapped through it.
     */
    override fun getRentalSummary(id: String, random: Boolean): Single<Summary> = rentalService.getSummary(id).map(SummaryModelMapper(this, random))

    override fun getActiveRental(): Single<RentalDetails> = rentalService.getActiveRental()

    /**
     * The lock and unlock calls take no vehicle argument and emit only the commandId from the
     * reply.
     */
    override fun lockBike(): Single<String> = rentalService.lockBike().map { it.commandId }

    override fun lockCar(): Single<String> = rentalService.lockCar().map { it.commandId }

    override fun sendCarWashPhotos(photoFiles: List<String>): Completable {
        // Each path becomes one part of the form field "photos", named after the file and labelled
        // image/jpeg whatever its content. The file is read only when the request body is written,
        // so a missing file fails during the upload. An empty list sends no parts.
        val parts = photoFiles.map {
            val inputFile = File(it)
            MultipartBody.Part.createFormData("photos", inputFile.name,
                    inputFile.asRequestBody("image/jpeg".toMediaType()))
        }
        return rentalService.sendCarWashPhotos(parts)
    }

    override fun unlockBike(): Single<String> = rentalService.unlockBike().map { it.commandId }

    override fun unlockCar(): Single<String> = rentalService.unlockCar().map { it.commandId }

}
