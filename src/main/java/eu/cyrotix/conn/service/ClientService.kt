/*
 * Declares the client-api endpoints for a customer: the registration step, client data and
 * address, consents and agreements, driver's license country, email verification, push tokens,
 * profiles and payment cards, business profiles, and account deletion. Each method is a Retrofit
 * call wrapped in an RxJava Single, which parses the reply, or a Completable, which only signals a
 * 2xx result. requestDeleteAccountCode takes no arguments, while verifyDeleteCode and
 * deleteAccount both send a code query parameter. Business and private profiles each have their
 * own call for setting the default card.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.base.conn.data.requests.PushToken
import eu.cyrotix.base.domain.model.DeviceData
import eu.cyrotix.conn.data.requests.BusinessProfileRequest
import eu.cyrotix.conn.data.requests.EmailVerificationRequest
import eu.cyrotix.conn.data.requests.PaymentTokenRequest
import eu.cyrotix.conn.data.responses.AgreementResponse
import eu.cyrotix.conn.data.responses.AgreementsResponse
import eu.cyrotix.conn.data.responses.ConsentsResponse
import eu.cyrotix.conn.data.responses.DriversLicenseCountry
import eu.cyrotix.conn.data.responses.RegistrationStepResponse
import eu.cyrotix.domain.models.AddressData
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.CompanyDetails
import eu.cyrotix.domain.models.CustomerBasicData
import eu.cyrotix.domain.models.DeleteAccountReason
import eu.cyrotix.domain.models.EmailStatus
import eu.cyrotix.domain.models.LongPollingResponse
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.domain.models.PrivateProfile
import eu.cyrotix.domain.models.Profiles

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ClientService {

    @GET("client-api/mobile/client/step")
    fun getNextStep(): Single<RegistrationStepResponse>

    /**
     * appVersion, platform and deviceId are sent as the version, system and deviceId query
     * parameters, so the Kotlin names differ from the names on the wire.
     */
    @GET("client-api/mobile/client")
    fun getClient(
        @Query("version") appVersion: String,
        @Query("system") platform: String,
        @Query("deviceId") deviceId: String
    ): Single<Client>

    @GET("client-api/mobile/client/address")
    fun getAddressData(): Single<AddressData>

    @PUT("client-api/mobile/client/address")
    fun putAddressData(@Body address: AddressData): Completable

    @PATCH("client-api/mobile/client/basic-data")
    fun setBasicData(@Body basicData: CustomerBasicData): Completable

    /**
     * getClientAgreements reads the same ConsentsResponse type from this same path, so the type
     * that is fetched is also the type that is written.
     */
    @PUT("client-api/mobile/agreements/consents/client")
    fun putClientAgreements(@Body consets: ConsentsResponse): Completable

    @GET("client-api/mobile/agreements/consents/mobile-tracking")
    fun getMobileTrackingAgreement(): Single<AgreementResponse>

    @GET("client-api/mobile/agreements/consents/client")
    fun getClientAgreements(): Single<ConsentsResponse>

    @GET("client-api/mobile/agreements")
    fun getAgreements(): Single<AgreementsResponse>

    @GET("client-api/mobile/driver-licenses/country")
    fun getCountry(): Single<DriversLicenseCountry>

    @PUT("client-api/mobile/driver-licenses")
    fun putCountry(@Body country: DriversLicenseCountry): Completable

    /**
     * The email travels as a query parameter on a PATCH with no body, and the reply is parsed as
     * an EmailStatus.
     */
    @PATCH("client-api/mobile/client/email")
    fun setEmail(@Query("email") email: String): Single<EmailStatus>

    @POST("client-api/mobile/clients/email-verification/verify")
    fun verifyEmail(@Body request: EmailVerificationRequest): Completable

    @POST("client-api/mobile/clients/email-verification/request")
    fun resendEmailVerification(): Completable

    @POST("client-api/mobile/registration-token")
    fun pushFirebaseToken(@Body registrationToken: PushToken): Completable

    @HTTP(method = "DELETE", path = "client-api/mobile/registration-token", hasBody = true)
    fun deleteFirebaseToken(@Body registrationToken: PushToken): Completable

    /**
     * When profileType is null, Retrofit leaves out the profileTypes parameter entirely instead of
     * sending an empty value.
     */
    @GET("client-api/mobile/clients/profiles")
    fun getProfiles(@Query("profileTypes") profileType: String?): Single<Profiles>

    @DELETE("client-api/mobile/clients/payment-profiles/{id}")
    fun deletePaymentProfile(@Path("id") id: String): Completable

    @GET("client-api/mobile/clients/payment-profiles")
    fun getAllPaymentProfiles(): Single<List<PaymentProfile>>

    @POST("client-api/mobile/client/device-info")
    fun sendDeviceInfo(@Body deviceData: DeviceData): Completable

    @POST("client-api/mobile/client/deletion/send-confirmation")
    fun requestDeleteAccountCode(): Completable

    @POST("client-api/mobile/client/deletion/verify-code")
    fun verifyDeleteCode(@Query("code") code: String): Completable

    /**
     * reason and comments are nullable, and Retrofit omits either one when it is null, so code is
     * the only parameter always sent. reason becomes text through Retrofit's string conversion.
     */
    @DELETE("client-api/mobile/client/deletion/confirmation")
    fun deleteAccount(
        @Query("code") code: String,
        @Query("reason") reason: DeleteAccountReason?,
        @Query("comments") comments: String?
    ): Completable

    @GET("client-api/mobile/clients/private-profiles")
    fun getPrivateProfiles(): Single<PrivateProfile>

    /**
     * Both ids are URL-encoded path segments. setDefaultCardForBusinessProfile below has the same
     * shape under business-profiles.
     */
    @PATCH("client-api/mobile/clients/private-profiles/{id}/payment-profiles/{paymentProfileId}/default")
    fun setDefaultCardForPrivateProfile(
        @Path("id") id: String,
        @Path("paymentProfileId") paymentProfileId: String
    ): Completable

    @GET("client-api/mobile/clients/business-profiles")
    fun getBusinessProfiles(): Single<List<BusinessProfile>>

    @DELETE("client-api/mobile/clients/business-profiles/{id}")
    fun deleteBusinessProfile(@Path("id") id: String): Completable

    /**
     * Create (POST) and update (PUT by id) share BusinessProfileRequest, and both parse the reply
     * as a BusinessProfile.
     */
    @POST("client-api/mobile/clients/business-profiles")
    fun createBusinessProfile(@Body request: BusinessProfileRequest): Single<BusinessProfile>

    @PUT("client-api/mobile/clients/business-profiles/{id}")
    fun updateBusinessProfile(@Path("id") id: String, @Body request: BusinessProfileRequest): Single<BusinessProfile>

    @GET("client-api/mobile/clients/business-profiles/company-details/{nip}")
    fun getCompanyDetails(@Path("nip") nip: String): Single<CompanyDetails>

    @PATCH("client-api/mobile/clients/business-profiles/{id}/payment-profiles/{paymentProfileId}/default")
    fun setDefaultCardForBusinessProfile(@Path("id") id: String, @Path("paymentProfileId") paymentProfileId: String): Completable

    /**
     * Unlike the other profile calls, this reply is a LongPollingResponse and not a created
     * object.
     */
    @POST("client-api/mobile/clients/profiles/cards/add/sync")
    fun createCard(@Body request: PaymentTokenRequest): Single<LongPollingResponse>

    /**
     * The return type is Completable, so the outcome shows only as completion on a 2xx reply or as
     * an error otherwise. tin and country are both path segments.
     */
    @GET("client-api/mobile/clients/business-profiles/verify-tin-for-country/tin/{tin}/country/{country}")
    fun isTinValid(@Path("tin") tin: String, @Path("country") country: String): Completable
}
