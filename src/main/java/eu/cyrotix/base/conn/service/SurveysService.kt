/*
 * Declares Retrofit endpoints under survey-api/mobile for starting a pre-rental survey, submitting
 * pre-rental and post-rental surveys with photos, reporting bike faults and aborting a bike
 * rental. The multipart calls pair a serialized DTO part with a list of photo parts.
 */
package eu.cyrotix.base.conn.service

import eu.cyrotix.base.conn.data.requests.BikeFaultRequest
import eu.cyrotix.base.conn.data.requests.BikeRentalCancelRequest
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SurveysService {

    /**
     * Uses PUT with rentalId and carId as query parameters and reads the reply body as a plain
     * String.
     */
    @PUT("survey-api/mobile/surveys/prerental")
    fun getSurveyId(
        @Query("rentalId") rentalId: String,
        @Query("carId") carId: String
    ): Single<String>

    /**
     * The DTO must be pre-serialized into a RequestBody. It is sent as the part named dtoList,
     * next to the photos.
     */
    @Multipart
    @POST("survey-api/mobile/surveys/prerental/{id}/complete")
    fun completeTorbeNor(
        @Path("id") surveyId: String,
        @Part("dtoList") torbeNorDto: RequestBody,
        @Part photos: List<MultipartBody.Part>
    ): Completable

    @Multipart
    @POST("survey-api/mobile/surveys/post-rental")
    fun completePostRentalSurvey(
        @Part("dto") postRentalSurveyDto: RequestBody,
        @Part photos: List<MultipartBody.Part>
    ): Completable

    @POST("survey-api/mobile/surveys/bike/report")
    fun reportBikeFaults(@Body bikeFaultRequest: BikeFaultRequest): Completable

    @POST("survey-api/mobile/surveys/pre-rental/bike/complete")
    fun abortBikeRental(@Body cancelRequest: BikeRentalCancelRequest): Completable
}
