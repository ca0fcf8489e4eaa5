/*
 * Declares Retrofit endpoints under account-api for reading the prepaid balance, active bundles,
 * the active discount and bonuses, and for buying a bundle. Each method returns an RxJava Single,
 * which parses the body, or a Completable, which only reports success on a 2xx reply.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.base.conn.data.responses.PageableResponse
import eu.cyrotix.domain.models.Bonus
import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.models.Discount
import eu.cyrotix.domain.models.LongPollingResponse
import eu.cyrotix.domain.models.PaymentMethod
import eu.cyrotix.domain.models.PrepaidBalance

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountService {

    @GET("account-api/mobile/account/balances")
    fun getAccountBalances(): Single<PrepaidBalance>

    /**
     * size and page go out as query parameters, and the reply wraps one page of Bundle items.
     */
    @GET("account-api/mobile/bundles/active")
    fun getActiveBundles(
        @Query("size") size: Int,
        @Query("page") page: Int
    ): Single<PageableResponse<Bundle>>

    @GET("account-api/mobile/discount")
    fun getActiveDiscount(): Single<Discount>

    @GET("account-api/mobile/bonus")
    fun getAllBonuses(): Single<List<Bonus>>

    /**
     * paymentMethod is turned into query text by Retrofit's string conversion, and the reply body
     * is discarded.
     */
    @POST("account-api/mobile/bundles/sync/buy")
    fun buyBundle(
        @Query("versionId") versionId: String,
        @Query(value = "profileId") profileId: String,
        @Query("paymentProfileId") paymentProfileId: String,
        @Query("paymentMethod") paymentMethod: PaymentMethod
    ): Completable

    /**
     * This uses the same POST path and parameters as buyBundle, but it parses the reply into a
     * LongPollingResponse instead of dropping it.
     */
    @POST("account-api/mobile/bundles/sync/buy")
    fun buyBundleTpay(
        @Query("versionId") versionId: String,
        @Query(value = "profileId") profileId: String,
        @Query("paymentProfileId") paymentProfileId: String,
        @Query("paymentMethod") paymentMethod: PaymentMethod
    ): Single<LongPollingResponse>

}
