/*
 * Extends BaseRentalService with rental-api endpoints for the rental and reservation history,
 * price estimation, creating rentals and reservations, reading a reservation or a summary, and
 * subscription, bundle and insurance definitions. Request bodies go through the registered
 * converter, and each reply is parsed into the declared type.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.base.conn.data.responses.PageableResponse
import eu.cyrotix.base.conn.service.BaseRentalService
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.conn.data.requests.RentalRequest
import eu.cyrotix.conn.data.requests.ReservationCreateRequest
import eu.cyrotix.conn.data.responses.RentalResponse
import eu.cyrotix.domain.models.BundleDefinition
import eu.cyrotix.domain.models.EstimationResponse
import eu.cyrotix.domain.models.InsuranceForVehicle
import eu.cyrotix.domain.models.RentalOrReservation
import eu.cyrotix.domain.models.Reservation
import eu.cyrotix.domain.models.SubscriptionDefinition
import eu.cyrotix.domain.models.SummaryData

import io.reactivex.Single

import org.joda.time.DateTime

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RentalService : BaseRentalService {

    /**
     * from and to are Joda DateTime values that Retrofit's string conversion turns into query
     * text. By default that calls toString, which gives ISO-8601 text.
     */
    @GET("rental-api/mobile/sharings")
    fun getRentalsAndReservations(
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("fromDate") from: DateTime,
        @Query("toDate") to: DateTime
    ): Single<PageableResponse<RentalOrReservation>>

    /**
     * distance, duration and stopover are typed as strings, so any numeric value must be formatted
     * before the call.
     */
    @GET("rental-api/mobile/rentals/estimation")
    fun getEstimation(
        @Query("metaModelId") metaModelId: String,
        @Query("distance") distance: String,
        @Query("duration") duration: String,
        @Query("stopover") stopover: String
    ): Single<EstimationResponse>

    @POST("rental-api/mobile/rentals")
    fun createRental(@Body request: RentalRequest): Single<RentalResponse>

    @POST("rental-api/mobile/reservations")
    fun createReservation(@Body request: ReservationCreateRequest): Single<Reservation>

    @GET("rental-api/mobile/reservations/{id}")
    fun getReservation(@Path("id") id: String): Single<ReservationDetails>

    /**
     * This reads from the same sharings path that getRentalsAndReservations lists, using one id as
     * a path segment.
     */
    @GET("rental-api/mobile/sharings/{id}/summary")
    fun getSummary(@Path("id") id: String): Single<SummaryData>

    @GET("rental-api/mobile/subscription/definition")
    fun getSubscriptionDefinition(): Single<SubscriptionDefinition>

    @GET("rental-api/mobile/bundle/definition")
    fun getBundles(): Single<List<BundleDefinition>>

    /**
     * vehicleType is an enum sent as query text next to vehicleId.
     */
    @GET("rental-api/mobile/insurances/vehicle")
    fun getAvailableInsurances(
        @Query("vehicleId") vehicleId: String,
        @Query("vehicleType") vehicleType: VehicleType
    ): Single<List<InsuranceForVehicle>>

    /**
     * This returns the same SubscriptionDefinition type as getSubscriptionDefinition, but from the
     * with-insurance path.
     */
    @GET("rental-api/mobile/subscription/definition/with-insurance")
    fun getSubscriptionDefinitionWithInsurance(): Single<SubscriptionDefinition>
}
