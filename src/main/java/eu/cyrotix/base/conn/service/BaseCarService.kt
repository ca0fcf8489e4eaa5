/*
 * Declares Retrofit endpoints under car-api/mobile for listing cars, filtering them by city,
 * fetching metamodels and polling a command's result. Each is returned as a single-value RxJava
 * Single.
 */
package eu.cyrotix.base.conn.service

import eu.cyrotix.base.conn.data.responses.CarMetamodelResponse
import eu.cyrotix.base.conn.data.responses.CarResponse
import eu.cyrotix.base.domain.model.CarCommandResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BaseCarService {

    @GET("car-api/mobile")
    fun getCars(): Single<List<CarResponse>>

    @GET("car-api/mobile/cars/cities/{cityId}")
    fun getCarsByCity(@Path("cityId") cityId: String): Single<List<CarResponse>>

    @GET("car-api/mobile/carmetamodels")
    fun getMetaModels(): Single<List<CarMetamodelResponse>>

    /**
     * Retrofit repeats the ids query parameter once per list element, so two ids give
     * ?ids=a&ids=b. The reply is a list even when only one id is sent.
     */
    @GET("car-api/mobile/cars")
    fun getCarById(@Query("ids") ids: List<String>): Single<List<CarResponse>>

    @GET("car-api/mobile/cars/{carId}/commands/{commandId}")
    fun checkCarCommandResult(
        @Path("carId") carId: String,
        @Path("commandId") commandId: String
    ): Single<CarCommandResult>
}
