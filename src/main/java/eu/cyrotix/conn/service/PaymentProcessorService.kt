/*
 * Lists transactions that can be retried as debt invoices, fetches TPay data for one transaction
 * and requests a retry.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.conn.data.responses.DebtInvoicesResponse
import eu.cyrotix.domain.models.TPayConfig

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentProcessorService {

    @GET("payment-processor-api/mobile/transactions/failed-for-retry")
    fun getDebtInvoices(): Single<List<DebtInvoicesResponse>>

    @GET("payment-processor-api/mobile/debt-repayment/tpay-data")
    fun getDebtTPayData(@Query("transactionId") transactionId: String): Single<TPayConfig>

    /**
     * encoded = true inserts transactionId into the path as given, without Retrofit's
     * percent-encoding.
     */
    @PATCH("payment-processor-api/mobile/transactions/{transactionId}/retry")
    fun debtRetry(@Path( value = "transactionId", encoded = true) transactionId: String): Completable
}
