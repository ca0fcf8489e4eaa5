/*
 * Declares Retrofit endpoints under zone-api/mobile for cities, for the zones of a city or of a
 * set of ids, for special-parking details, and for the costs of a car inside a special-parking
 * zone.
 */
package eu.cyrotix.base.conn.service

import eu.cyrotix.base.conn.data.requests.ZoneRequest
import eu.cyrotix.base.conn.data.responses.CityResponse
import eu.cyrotix.base.conn.data.responses.ZoneResponse
import eu.cyrotix.base.domain.model.ParkingDetails
import eu.cyrotix.base.domain.model.SpecialParkingCosts
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ZonesService {

    /**
     * POST is used so the id set travels in the ZoneRequest body.
     */
    @POST("zone-api/mobile/zones/ids")
    fun getZonesByIds(@Body request: ZoneRequest): Single<List<ZoneResponse>>

    @GET("zone-api/mobile/cities")
    fun getCities(): Single<List<CityResponse>>

    @GET("zone-api/mobile/cities/{cityId}/zones")
    fun getZones(@Path("cityId") cityId: String): Single<List<ZoneResponse>>

    @GET("zone-api/mobile/zones/special-parking-zone/{id}")
    fun getParkingDetails(@Path("id") parkingId: String): Single<ParkingDetails>

    /**
     * This path starts with '/', so Retrofit resolves it against the host root and drops any path
     * of the base URL.
     */
    @GET("/zone-api/mobile/zones/is-inside-special-parking-zone/{carId}/costs")
    fun checkIfCarIsInSpecialParking(@Path("carId") carId: String): Single<SpecialParkingCosts>
}
