/*
 * Lists prepaid configurations and buys one for a profile, either discarding the reply body or
 * reading it as a LongPollingResponse.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.domain.models.LongPollingResponse
import eu.cyrotix.domain.models.PaymentMethod
import eu.cyrotix.domain.models.PrepaidConfiguration

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PrepaidService {

    @GET("prepaid-api/mobile")
    fun getAvailablePrepaid(): Single<List<PrepaidConfiguration>>

    /**
     * id and profileId fill path segments, and the URL keeps its trailing slash. force is sent as
     * true or false.
     */
    @POST("prepaid-api/mobile/sync/prepaid/{id}/profile/{profileId}/")
    fun buyPrepaid(
        @Path("id") uid: String,
        @Path("profileId") profileId: String,
        @Query("paymentMethod") paymentMethod: PaymentMethod,
        @Query("paymentProfile") paymentProfileId: String,
        @Query("force") force: Boolean
    ): Completable

    /**
     * This uses the same endpoint as buyPrepaid but has no paymentProfile parameter, and the reply
     * is parsed instead of discarded.
     */
    @POST("prepaid-api/mobile/sync/prepaid/{id}/profile/{profileId}/")
    fun buyPrepaidTpay(
        @Path("id") uid: String,
        @Path("profileId") profileId: String,
        @Query("paymentMethod") paymentMethod: PaymentMethod,
        @Query("force") force: Boolean
    ): Single<LongPollingResponse>
}
