/*
 * Sends survey results as multipart requests and obtains a pre-rental survey id.
 */
package eu.cyrotix.conn.service

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SurveysService {

    @Multipart
    @POST("survey-api/mobile/surveys/prerental/{id}/complete")
    fun completeTorbeNor(
        @Path("id") id: String,
        @Part("dtoList") dtoList: RequestBody,
        @Part safeParts: List<MultipartBody.Part>
    ): Completable

    /**
     * This PUT returns the survey id as a String body for the given rentalId and carId.
     */
    @PUT("survey-api/mobile/surveys/prerental")
    fun getSurveyId(@Query("rentalId") rentalId: String, @Query("carId") carId: String): Single<String>

    @Multipart
    @POST("survey-api/mobile/surveys/post-rental")
    fun completePostRentalSurvey(
        @Part("dto") dto: RequestBody,
        @Part safeParts: List<MultipartBody.Part>
    ): Completable

}
