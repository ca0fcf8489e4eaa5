/*
 * Declares the Retrofit endpoints for bike data under bike-api/mobile: paged metamodels, lookup by
 * registration number, by city or by id, and polling of a command's result. Each call returns an
 * RxJava Single that emits one parsed response or an error.
 */
package eu.cyrotix.base.conn.service

import eu.cyrotix.base.conn.data.responses.BikeMetamodelResponse
import eu.cyrotix.base.conn.data.responses.BikeResponse
import eu.cyrotix.base.conn.data.responses.PageableResponse
import eu.cyrotix.base.domain.model.BikeCommandResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BaseBikeService {

    @GET("bike-api/mobile/metamodels")
    fun getMetaModels(
        @Query("size") pageSize: Int,
        @Query("page") pageNumber: Int
    ): Single<PageableResponse<BikeMetamodelResponse>>

    /**
     * The scanned code is sent as the registrationNumber query parameter.
     */
    @GET("bike-api/mobile/bikes")
    fun getBikeByQRCode(@Query("registrationNumber") qrCode: String): Single<BikeResponse>

    @GET("bike-api/mobile/bikes/cities/{cityId}")
    fun getBikesByCity(@Path("cityId") cityId: String): Single<List<BikeResponse>>

    @GET("bike-api/mobile/bikes/{bikeId}")
    fun getBikeById(@Path("bikeId") bikeId: String): Single<BikeResponse>

    /**
     * The carId argument fills the {bikeId} path segment.
     */
    @GET("bike-api/mobile/bikes/{bikeId}/commands/{commandId}")
    fun checkBikeCommandResult(
        @Path("bikeId") carId: String,
        @Path("commandId") commandId: String
    ): Single<BikeCommandResult>
}
