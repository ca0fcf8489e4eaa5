/*
 * Binds the inherited getCarsByCity to a concrete GET endpoint under car-api, with cityId
 * substituted into the path.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.base.conn.data.responses.CarResponse
import eu.cyrotix.base.conn.service.BaseCarService

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface CarService : BaseCarService {

    @GET("car-api/mobile/cars/cities/{cityId}")
    override fun getCarsByCity(@Path("cityId") cityId: String): Single<List<CarResponse>>
}
