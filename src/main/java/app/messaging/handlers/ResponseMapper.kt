/*
 * Implements many RxJava mapping functions in one class, choosing among them by an integer case
 * index fixed at construction. Each shared companion instance therefore acts as a separate mapper
 * for in-app messages, vehicle DTOs, zones, paging, payment polling and profiles. apply casts the
 * untyped input to the type its case expects, then returns either a mapped value or a reactive
 * source (Observable, Maybe, Completable, Single) that flatMap-style operators can consume. If the
 * input has the wrong type, the cast throws ClassCastException, which RxJava passes downstream as
 * an error. The only field is an immutable val, so one instance can serve several streams.
 */
package app.messaging.handlers

import androidx.paging.PagingSource
import com.google.firebase.inappmessaging.internal.Logging
import com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList
import eu.cyrotix.base.conn.data.responses.BikeMetamodelResponse
import eu.cyrotix.base.conn.data.responses.BikeResponse
import eu.cyrotix.base.conn.data.responses.CarMetamodelResponse
import eu.cyrotix.base.conn.data.responses.CarResponse
import eu.cyrotix.base.conn.data.responses.CityResponse
import eu.cyrotix.base.conn.data.responses.PageableResponse
import eu.cyrotix.base.conn.data.responses.ZoneResponse
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.conn.data.responses.AgreementsResponse
import eu.cyrotix.conn.data.responses.ConsentsResponse
import eu.cyrotix.conn.data.responses.DebtInvoicesResponse
import eu.cyrotix.conn.data.responses.DriversLicenseCountry
import eu.cyrotix.conn.data.responses.RegistrationStepResponse
import eu.cyrotix.domain.models.AddCardResponse
import eu.cyrotix.domain.models.BuyByTpayResponse
import eu.cyrotix.domain.models.LongPollingResponse
import eu.cyrotix.domain.models.PrivateProfile
import eu.cyrotix.domain.models.Profiles
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.maybe.MaybeJust
import io.reactivex.internal.operators.single.SingleError
import io.reactivex.internal.operators.single.SingleJust
import java.util.Objects

/**
 * RxJava mapping function whose behaviour is chosen by the case index.
 * Any index not listed explicitly falls back to the profile-not-found handling.
 */
class ResponseMapper(@JvmField val caseIndex: Int) : Function<Any, Any> {
    
    /**
     * Several indexes share a body: 9 and 10, 13 and 15, and 20 and 25 map the same way. 27
     * repeats the fallback branch that 29 and every unlisted index reach.
     */
    companion object {
        // Message handler mappers
        @JvmField val campaignImpressionListToItems = ResponseMapper(0)
        @JvmField val listToObservable = ResponseMapper(1)
        @JvmField val impressionToPayload = ResponseMapper(2)
        @JvmField val displayableMessageFilter = ResponseMapper(3)
        @JvmField val errorToEmptyCompletable = ResponseMapper(4)
        
        // Vehicle DTO mappers
        @JvmField val firstCarResponse = ResponseMapper(5)
        @JvmField val carResponseToModel = ResponseMapper(6)
        @JvmField val carMetamodelsToModels = ResponseMapper(7)
        @JvmField val carResponsesToModels = ResponseMapper(8)
        @JvmField val bikeResponseToModel = ResponseMapper(9)
        @JvmField val bikeResponseToModelCopy = ResponseMapper(10)
        @JvmField val bikeMetamodelsToModels = ResponseMapper(11)
        @JvmField val bikeResponsesToModels = ResponseMapper(12)
        
        // Other mappers
        @JvmField val zoneResponsesToZones = ResponseMapper(13)
        @JvmField val cityResponsesToCities = ResponseMapper(14)
        @JvmField val validZoneResponsesToZones = ResponseMapper(15)
        @JvmField val pageableToLoadResult = ResponseMapper(16)
        @JvmField val throwableToLoadError = ResponseMapper(17)
        @JvmField val agreementsFromResponse = ResponseMapper(18)
        @JvmField val consentsFromResponse = ResponseMapper(19)
        @JvmField val longPollingToPbl = ResponseMapper(20)
        @JvmField val registrationStepFromResponse = ResponseMapper(21)
        @JvmField val debtInvoicesToList = ResponseMapper(22)
        @JvmField val driversLicenseCountryCode = ResponseMapper(23)
        @JvmField val longPollingToRedirectUrl = ResponseMapper(24)
        @JvmField val longPollingToPblCopy = ResponseMapper(25)
        @JvmField val privateProfileToId = ResponseMapper(26)
        @JvmField val profileNotFoundToEmptyProfiles = ResponseMapper(27)
        @JvmField val profilesToPrivateProfile = ResponseMapper(28)
        @JvmField val profileNotFoundFallback = ResponseMapper(29)
    }
    
    /**
     * Needed for the PageableResponse content and DebtInvoicesResponse list casts. Element types
     * are erased at runtime, so a wrong element type only fails once that element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any {
        // Each branch's result type differs, so callers must know which instance they use and cast
        // the result to match.
        return when (caseIndex) {
            // Message handler mappers
            0 -> (input as CampaignImpressionList).F()
            // Turns one emitted list into a stream of its elements. An empty list completes with
            // no items.
            1 -> Observable.fromIterable(input as List<*>)
            2 -> (input as CampaignImpression).G()
            // Returns a Maybe, so this suits flatMapMaybe. Only the four named message types pass.
            // Any other type logs a message and yields an empty Maybe, which drops that item from
            // the stream.
            3 -> {
                val message = input as ThickContent
                when (message.E().I().name) {
                    "BANNER", "IMAGE_ONLY", "MODAL", "CARD" -> MaybeJust(message)
                    else -> {
                        Logging.a("Filtering non-displayable message")
                        MaybeEmpty.INSTANCE
                    }
                }
            }
            // Any error is replaced by an already-completed Completable, so the failure ends
            // quietly instead of reaching the subscriber.
            4 -> {
                input as Throwable
                CompletableEmpty.INSTANCE
            }
            
            // Vehicle DTO mappers
            5 -> (input as List<*>).first() as CarResponse
            6 -> (input as CarResponse).toModel()
            7 -> (input as List<*>).map { (it as CarMetamodelResponse).toModel() }
            8 -> (input as List<*>).map { (it as CarResponse).toModel() }
            9 -> (input as BikeResponse).toModel()
            10 -> (input as BikeResponse).toModel()
            11 -> (input as List<*>).map { (it as BikeMetamodelResponse).toModel() }
            12 -> (input as List<*>).map { (it as BikeResponse).toModel() }
            
            // Other mappers
            13 -> (input as List<*>).mapNotNull { (it as ZoneResponse).toZone() }
            14 -> (input as List<*>).map { (it as CityResponse).toCity() }
            15 -> (input as List<*>).mapNotNull { (it as ZoneResponse).toZone() }
            // Builds neighbouring page keys from the response's page number. For example, page 3
            // that is neither first nor last gives prevKey 2 and nextKey 4. A first page gets
            // prevKey null and a last page gets nextKey null, which stops paging in that
            // direction.
            16 -> {
                val response = input as PageableResponse<*>
                PagingSource.LoadResult.Page(
                    data = response.content as List<Any>,
                    prevKey = if (response.first) null else response.number - 1,
                    nextKey = if (response.last) null else response.number + 1,
                )
            }
            // Wraps the failure as a paging Error result, so the paging source reports a load
            // error instead of breaking the stream.
            17 -> PagingSource.LoadResult.Error<Any, Any>(input as Throwable)
            18 -> (input as AgreementsResponse).agreements
            19 -> (input as ConsentsResponse).consents
            // Decodes the polled message as a BuyByTpayResponse and keeps only its pbl value.
            20 -> (input as LongPollingResponse).decodedMessage(BuyByTpayResponse::class.java).pbl
            21 -> {
                val response = input as RegistrationStepResponse
                response.registrationStep
            }
            22 -> (input as List<DebtInvoicesResponse>).map { it.toDebtInvoice() }
            // A missing country code becomes an empty string, so this branch never hands a null to
            // the non-null assertion below.
            23 -> (input as DriversLicenseCountry).countryCode ?: ""
            // Same decoding pattern as case 20, but reads AddCardResponse and returns its redirect
            // URL.
            24 -> (input as LongPollingResponse).decodedMessage(AddCardResponse::class.java).redirectUrl
            25 -> (input as LongPollingResponse).decodedMessage(BuyByTpayResponse::class.java).pbl
            26 -> (input as PrivateProfile).id
            // Returns a Single for flatMap-style error recovery. A TransportError with HTTP 404
            // becomes a successful Single holding Profiles built from three empty lists. Any other
            // error is re-emitted unchanged as a failed Single, so it still propagates.
            27 -> {
                val error = input as Throwable
                if (error is TransportError && error.httpCode == 404) {
                    SingleJust(Profiles(emptyList(), emptyList(), emptyList()))
                } else {
                    Objects.requireNonNull(error, "exception is null")
                    SingleError<Profiles>(Functions.justCallable(error))
                }
            }
            28 -> (input as Profiles).privateProfile
            else -> {
                // Same recovery as case 27. A non-404 or non-transport error still propagates, and
                // a non-Throwable input fails the cast.
                val error = input as Throwable
                if (error is TransportError && error.httpCode == 404) {
                    SingleJust(Profiles(emptyList(), emptyList(), emptyList()))
                } else {
                    Objects.requireNonNull(error, "exception is null")
                    SingleError<Profiles>(Functions.justCallable(error))
                }
            }
        // RxJava refuses a null from a mapper, so a missing value fails here.
        }!!
    }
}
