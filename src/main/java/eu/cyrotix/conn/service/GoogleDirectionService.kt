/*
 * Requests a route from the Google Directions JSON endpoint between an origin and a destination
 * for a travel mode.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.conn.data.requests.GoogleDirectionsResponse
import eu.cyrotix.domain.models.UserRoute

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleDirectionService {
    /**
     * Kotlin callers that omit sensor send sensor=false, and the mode enum becomes query text
     * through Retrofit's string conversion.
     */
    @GET("directions/json")
    fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: UserRoute.RouteMode,
        @Query("key") key: String,
        @Query("sensor") sensor: Boolean = false
    ): Single<GoogleDirectionsResponse>
}
