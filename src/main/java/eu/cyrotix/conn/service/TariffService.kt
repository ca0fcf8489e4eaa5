/*
 * Fetches the sharing tariffs for one profile type, which is sent as a query value converted from
 * ProfileType.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.conn.data.responses.TariffResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface TariffService {

    @GET("tariff-api/mobile/tariffs/sharings")
    fun getTariffs(@Query("profileType") profileType: ProfileType): Single<List<TariffResponse>>
}
