/*
 * Declares Retrofit endpoints under rental-api/mobile for reading the ongoing rental and
 * reservation, cancelling or ending them, locking and unlocking the vehicle during a standby
 * period, and uploading car-wash photos. Calls with nothing to return use Completable, which only
 * signals success or error; the others emit one parsed body through Single.
 */
package eu.cyrotix.base.conn.service

import eu.cyrotix.base.conn.data.requests.RentalCancelRequest
import eu.cyrotix.base.conn.data.requests.ReservationCancelRequest
import eu.cyrotix.base.conn.data.responses.CommandResponse
import eu.cyrotix.base.conn.data.responses.RentalEndResponse
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.ReservationDetails
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface BaseRentalService {

    @GET("rental-api/mobile/rentals/ongoing")
    fun getActiveRental(): Single<RentalDetails>

    @GET("rental-api/mobile/reservations/ongoing")
    fun getActiveReservation(): Single<ReservationDetails>

    @PUT("rental-api/mobile/reservations/{id}/cancel")
    fun cancelReservation(
        @Path("id") reservationId: String,
        @Body cancelRequest: ReservationCancelRequest
    ): Completable

    /**
     * The reservationId argument fills the {id} segment of the rental path.
     */
    @PUT("rental-api/mobile/rentals/{id}/cancel")
    fun cancelRental(
        @Path("id") reservationId: String,
        @Body cancelRequest: RentalCancelRequest
    ): Completable

    @PUT("rental-api/mobile/rentals/{id}/end")
    fun endRental(@Path("id") rentalId: String): Single<RentalEndResponse>

    /**
     * The four standby-period calls send no id or body. The path alone selects bike or car and
     * lock or unlock, and each returns a CommandResponse.
     */
    @PUT("rental-api/mobile/standby-period/lock-bike")
    fun lockBike(): Single<CommandResponse>

    @PUT("rental-api/mobile/standby-period/lock-car")
    fun lockCar(): Single<CommandResponse>

    @PUT("rental-api/mobile/standby-period/unlock-bike")
    fun unlockBike(): Single<CommandResponse>

    @PUT("rental-api/mobile/standby-period/unlock-car")
    fun unlockCar(): Single<CommandResponse>

    @Multipart
    @POST("rental-api/mobile/car-wash")
    fun sendCarWashPhotos(
        @Part photos: List<MultipartBody.Part>
    ): Completable
}
