/*
 * Buys a subscription, checks the active one, resigns from it and cancels a resignation, all under
 * account-api. The two buy variants share one path and differ only in whether the reply is parsed.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.domain.models.LongPollingResponse
import eu.cyrotix.domain.models.Subscription

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscriptionService {

    /**
     * paymentMethod is a plain String here, while the buy calls in the other services take the
     * PaymentMethod enum.
     */
    @POST("account-api/mobile/subscription/sync/buy")
    fun buy(
        @Query(value = "profileId") profileId: String,
        @Query("paymentProfileId") paymentProfileId: String,
        @Query("paymentMethod") paymentMethod: String,
        @Query(value = "insurance") useInsurance: Boolean
    ): Completable

    /**
     * This uses the same path and query as buy, with the reply parsed as a LongPollingResponse.
     */
    @POST("account-api/mobile/subscription/sync/buy")
    fun buyByTpay(
        @Query(value = "profileId") profileId: String,
        @Query("paymentProfileId") paymentProfileId: String,
        @Query("paymentMethod") paymentMethod: String,
        @Query(value = "insurance") useInsurance: Boolean
    ): Single<LongPollingResponse>

    /**
     * Only profileId is sent, with no payment parameters.
     */
    @POST("account-api/mobile/subscription/buy-with-insurance")
    fun buyWithInsurance(
        @Query(value = "profileId") profileId: String
    ): Completable

    @GET("account-api/mobile/subscription/active")
    fun checkActive(): Single<Subscription>

    /**
     * resign and revoke are PATCH calls with no body, and each completes on a 2xx reply.
     */
    @PATCH("account-api/mobile/subscription/resignation")
    fun resign(): Completable

    @PATCH("account-api/mobile/subscription/cancel-resignation")
    fun revoke(): Completable
}
