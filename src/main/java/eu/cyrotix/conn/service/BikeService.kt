/*
 * Binds the inherited getBikesByCity to a concrete GET endpoint under bike-api, with cityId
 * URL-encoded into the path.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.base.conn.data.responses.BikeResponse
import eu.cyrotix.base.conn.service.BaseBikeService

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface BikeService : BaseBikeService {

    @GET("bike-api/mobile/bikes/cities/{cityId}")
    override fun getBikesByCity(@Path("cityId") cityId: String): Single<List<BikeResponse>>
}
