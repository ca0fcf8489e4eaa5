/*
 * Declares document-api endpoints that page through invoices within an issue-date range, ask for a
 * document to be sent to the client, page through unpaid documents and pay one of them.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.base.conn.data.responses.PageableResponse
import eu.cyrotix.conn.data.responses.DebtInvoicesResponse
import eu.cyrotix.domain.models.Invoice
import eu.cyrotix.domain.models.PaymentMethod

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface DocumentService {

    /**
     * minIssueDate and maxIssueDate are passed as plain strings, so this interface applies no date
     * formatting to them.
     */
    @GET("document-api/mobile/documents")
    fun getInvoices(
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("minIssueDate") minIssueDate: String,
        @Query("maxIssueDate") maxIssueDate: String
    ): Single<PageableResponse<Invoice>>

    /**
     * This is a PUT that returns a Completable, so no document content is read from the reply.
     */
    @PUT("document-api/mobile/documents/send-to-client")
    fun downloadDocument(@Query("documentNumber") documentNumber: String): Completable

    @GET("document-api/mobile/documents/unpaid")
    fun getUnpaidDocuments(
        @Query("size") size: Int,
        @Query("page") page: Int
    ): Single<PageableResponse<DebtInvoicesResponse>>

    @POST("document-api/mobile/documents/pay")
    fun payDebtDocument(
        @Query("documentId") documentUid: String,
        @Query("paymentMethod") paymentMethod: PaymentMethod,
        @Query("paymentProfileId") paymentProfile: String
    ): Completable

    /**
     * This uses the same path as payDebtDocument but sends no paymentProfileId query parameter.
     */
    @POST("document-api/mobile/documents/pay")
    fun payDebtDocumentTpay(
        @Query("documentId") documentUid: String,
        @Query("paymentMethod") paymentMethod: PaymentMethod
    ): Completable
}
