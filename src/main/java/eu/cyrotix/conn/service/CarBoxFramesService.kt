/*
 * Fetches the latest CarBoxFrame entries for a list of ids, which are sent as the POST body
 * instead of in the URL.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.base.domain.model.CarBoxFrame

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface CarBoxFramesService {
    @POST("car-api/mobile/car-box-frames/last-ones")
    fun getCarBoxFrames(
        @Body ids: List<String>
    ): Single<List<CarBoxFrame>>
}
