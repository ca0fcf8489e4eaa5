/*
 * Exercises the app's connection layer end to end. Before each test it starts StandIns, builds the
 * Koin graph from restModule, repositoriesModule and useCaseModule, and then calls repositories
 * and use cases as the app would. await turns RxJava results into plain values, running the main
 * looper while it waits because the SDK delivers its results there. signUpAndLogIn and
 * completeRegistration chain the sign-up, login and registration calls in the order needed before
 * a client may reserve or rent. Each test signs up with a random phone number, so it gets a new
 * account.
 */
package eu.cyrotix.conn

import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import eu.cyrotix.base.conn.utils.AwsApiGatewayInterceptor
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.ReservationCancelReason
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.VersionsUpgrade
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.BaseCarsRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.ZonesRepository
import eu.cyrotix.conn.di.repositoriesModule
import eu.cyrotix.conn.di.restModule
import eu.cyrotix.conn.di.useCaseModule
import eu.cyrotix.conn.paging.RentalOrReservationPagingSource
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.models.AddressData
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.CustomerBasicData
import eu.cyrotix.domain.models.EmailStatus
import eu.cyrotix.domain.models.PaymentCardToken
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.domain.models.RentalOrReservation
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import eu.cyrotix.domain.repos.CustomerRegisterRepository
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.repos.EmailRepository
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.repos.ReservationRepository
import eu.cyrotix.domain.repos.SignUpRepository
import eu.cyrotix.domain.usecases.LoginUseCase
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.ExecutionException
import kotlin.random.Random
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.joda.time.DateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import standins.StandIns

// Jobs 1-3, 17, 21 and 36 through the app's repositories and its Koin graph (ConnModule), against
// the stand-ins of stubs/server; plus the signing rules of AwsApiGatewayInterceptor.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ConnJobsTest {

    /**
     * StandIns starts before every test but stops only once, after the whole class.
     */
    companion object {
        @AfterClass
        @JvmStatic
        fun stopStandIns() = StandIns.stop()
    }

    /**
     * One password for every account the tests create; the wrong-password test passes a different
     * one to be refused.
     */
    private val password = "Secret-123"

    @Before
    fun setUp() {
        StandIns.start()
        val app = RuntimeEnvironment.getApplication()
        // EncryptedSharedPreferences needs the Android key store, which Robolectric lacks.
        val preferences = module { single<SharedPreferences>(named("encryptedSP")) { app.getSharedPreferences("device_test", 0) } }
        // Koin is global, so the graph started here is the one get reads, and tearDown stops it
        // before the next test starts a new one.
        startKoin { androidContext(app); modules(restModule, repositoriesModule, useCaseModule, preferences) }
        // The SDK's token and credential stores encrypt with that key store too: keep them in memory.
        get<CognitoUserPool>().setPersistenceEnabled(false)
        get<CognitoCachingCredentialsProvider>().setPersistenceEnabled(false)
    }

    @After
    fun tearDown() {
        // The SDK keeps identity, tokens and credentials in stores shared by all its instances: log out.
        get<LoginRepository>().logout()
        stopKoin()
    }

    /**
     * Resolves from the global Koin context, so it works only between startKoin and stopKoin.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** The SDK posts its results to the main looper, so it runs while the test waits. */
    private fun <T : Any> await(single: Single<T>): T {
        val future = single.toFuture()
        // Waits in 5 ms steps and idles the main looper each time; with the looper paused, results
        // posted there would not run otherwise.
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Unwraps the ExecutionException so callers see the error the Single failed with, such as
        // a TransportError.
        return try { future.get() } catch (e: ExecutionException) { throw e.cause!! }
    }

    /**
     * toSingleDefault turns completion into Unit, so the same loop serves Completables.
     */
    private fun await(completable: Completable) = await(completable.toSingleDefault(Unit))

    /**
     * Expects a failure and returns it. AssertionError is rethrown first, so neither a call that
     * completed nor a failed assertion is returned as the failure.
     */
    private fun failureOf(completable: Completable): Throwable =
        try { await(completable); throw AssertionError("no failure") } catch (e: AssertionError) { throw e } catch (e: Throwable) { e }

    /**
     * "+48" followed by nine digits from 500000000 to 599999998, since nextInt(99_999_999) gives 0
     * to 99999998.
     */
    private fun newPhone() = "+48" + (500_000_000 + Random.nextInt(99_999_999))

    /**
     * confirmSignUp creates the account, after which StandIns.cognito holds a code for the phone
     * that signUpWithPhone needs; login comes only after both.
     */
    private fun signUpAndLogIn(phone: String) {
        val signUp = get<SignUpRepository>()
        await(signUp.confirmSignUp(phone, password))
        await(signUp.signUpWithPhone(phone, StandIns.cognito.codeFor(phone)!!))
        await(get<LoginUseCase>().login(phone, password))
    }

    /** The registration steps until the client may rent; gives the id of the card added. */
    private fun completeRegistration(phone: String): String {
        val register = get<CustomerRegisterRepository>()
        // Dropping the plus sign gives each phone its own address. The change is confirmed at the
        // end with the code the backend issued for this phone.
        assertEquals(EmailStatus.UPDATED, await(register.setEmail("client${phone.drop(1)}@mail.test")))
        await(register.setBasicData(CustomerBasicData("Anna", "Nowak", AddressData("Gdansk", "PL", null, "Dluga", "1", "80-001"))))
        val agreements = get<AgreementsRepository>()
        // Accepts every agreement the backend lists, whatever its type.
        await(agreements.acceptAgreements(await(agreements.getAgreements()).map { AgreementAcceptance(it.id, true, it.type) }, true))
        await(get<CustomerPhotoRepository>().uploadPhoto(PhotoCategory.DRIVER_LICENSE, byteArrayOf(1, 2, 3), null))
        await(get<CustomerPhotoRepository>().uploadPhoto(PhotoCategory.DRIVER_LICENSE_SELFIE, byteArrayOf(4, 5, 6), null))
        // The single() at the end expects this card to give the only payment profile.
        await(get<PaymentCardRepository>().registerPaymentCard(PaymentCardToken("tok_4242"), ProfileType.PRIVATE))
        await(get<EmailRepository>().changeEmail(StandIns.backend.emailCodeFor(phone)!!))
        // Only after all these steps is the client ACTIVE, which the reservation and rental tests
        // need.
        assertEquals(Client.Status.ACTIVE, await(get<CustomerRegistrationStepRepository>().getClient()).status)
        return await(get<PaymentCardRepository>().getAllPaymentProfiles()).single().paymentProfileId
    }

    @Test
    fun job1VersionGateFollowsTheConfigFile() {
        // The default config gives VersionsUpgrade(false, false); raising androidRecomendedVersion
        // to 3.1.0 flips only the second flag.
        assertEquals(VersionsUpgrade(false, false), await(get<AppCheckRepository>().getVersionsUpgrade()))
        val config = StandIns.backend.data.getAsJsonObject("config")
        config.addProperty("androidRecomendedVersion", "3.1.0")
        // finally puts 3.0.0 back because this config lives in the shared server data that later
        // tests read.
        try {
            assertEquals(VersionsUpgrade(false, true), await(get<AppCheckRepository>().getVersionsUpgrade()))
        } finally {
            config.addProperty("androidRecomendedVersion", "3.0.0")
        }
    }

    @Test
    fun job2PhoneCheckKnowsSignedUpNumbers() {
        val phone = newPhone()
        // The number counts as registered once confirmSignUp has run, even before its code is
        // confirmed.
        assertFalse(await(get<LoginRepository>().isUserRegistered(phone)))
        await(get<SignUpRepository>().confirmSignUp(phone, password))
        assertTrue(await(get<LoginRepository>().isUserRegistered(phone)))
    }

    @Test
    fun job3LoginRefusesAWrongPasswordThenRegistersTheDevice() {
        val phone = newPhone()
        val signUp = get<SignUpRepository>()
        await(signUp.confirmSignUp(phone, password))
        await(signUp.signUpWithPhone(phone, StandIns.cognito.codeFor(phone)!!))
        // A wrong password fails with LoginException, and the right one then succeeds on the same
        // account.
        assertEquals(ExceptionBase.LoginException, failureOf(get<LoginUseCase>().login(phone, "wrong-password")))
        await(get<LoginUseCase>().login(phone, password))
        val client = await(get<CustomerRegistrationStepRepository>().getClient())
        assertEquals(Client.Status.REGISTRATION_STARTED, client.status)
        // A client who has just logged in is still at REGISTRATION_STARTED, with the device not
        // yet verified.
        assertFalse(client.deviceVerification)
    }

    @Test
    fun job17CitiesZonesAndCarsOfACity() {
        signUpAndLogIn(newPhone())
        assertEquals(listOf("Gdansk", "Poznan"), await(get<ZonesRepository>().getCities()).map { it.name })
        assertEquals(3, await(get<ZonesRepository>().getZones("city-1")).size)
        assertEquals(listOf("car-1", "car-2", "car-3"), await(get<BaseCarsRepository>().getCarsByCity("city-1")).map { it.id })
    }

    @Test
    fun job21ReservationNeedsAnActiveClientAndIsOneAtATime() {
        val phone = newPhone()
        signUpAndLogIn(phone)
        val reservations = get<ReservationRepository>()
        // ignoreElement lets failureOf take the Single; before registration is complete the
        // refusal maps to ACCOUNT_NOT_ACTIVE.
        val early = failureOf(reservations.createReservation("car-1", VehicleType.CAR, "p", ProfileType.PRIVATE, null, null).ignoreElement())
        assertEquals(ApiError.ACCOUNT_NOT_ACTIVE, (early as TransportError).codeToApiError())

        val cardId = completeRegistration(phone)
        val profileId = await(get<ProfilesRepository>().getPrivateProfile()).id!!
        val reservation = await(reservations.createReservation("car-1", VehicleType.CAR, profileId, ProfileType.PRIVATE, null, cardId))
        assertEquals("car-1", reservation.vehicleId)
        val active = await(reservations.getActiveReservation())
        assertEquals(reservation.id, active.id)
        assertEquals(15L, active.freeMinutes)
        // A second reservation while one is active is refused, even for another car.
        val second = failureOf(reservations.createReservation("car-2", VehicleType.CAR, profileId, ProfileType.PRIVATE, null, cardId).ignoreElement())
        assertEquals(ApiError.SECOND_RESERVATION_IS_UNAVAILABLE, (second as TransportError).codeToApiError())
    }

    @Test
    fun job36HistoryListsEndedReservationsAndRentalsWithTheirCosts() {
        val phone = newPhone()
        signUpAndLogIn(phone)
        val cardId = completeRegistration(phone)
        val profileId = await(get<ProfilesRepository>().getPrivateProfile()).id!!
        val reservations = get<ReservationRepository>()
        val reservation = await(reservations.createReservation("car-2", VehicleType.CAR, profileId, ProfileType.PRIVATE, null, cardId))
        // The reservation is cancelled first, so the same car can be rented next.
        await(reservations.cancelReservation(reservation.id, listOf(ReservationCancelReason.CHANGE_OF_PLANS)))
        val rentals = get<RentalRepository>()
        val rental = await(rentals.startRental("car-2", VehicleType.CAR, null, profileId, ProfileType.PRIVATE, null, cardId))
        await(rentals.endRental(rental.id, "car-2"))

        val source = get<RentalOrReservationPagingSource>()
        // The range runs from a day before to a minute after now, which covers both entries
        // created above.
        source.startDate = DateTime().minusDays(1)
        source.endDate = DateTime().plusMinutes(1)
        val history = await(source.loadPage(0, 20)).content
        // Newest first: the rental, started after the reservation was cancelled, comes before it.
        assertEquals(listOf(rental.id, reservation.id), history.map { it.id })
        assertEquals(RentalOrReservation.ServiceType.RESERVATION, history[1].serviceType)
        // One started minute of the E5 (1.19) plus the end in the special parking zone (10.00), in grosz.
        assertEquals(1119, history[0].cost)
    }

    @Test
    fun signedRequestsCarryTheSigV4HeadersOnAPathEndingInSlash() {
        signUpAndLogIn(newPhone())
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        // The interceptor takes its two dependencies from Koin, after login, so the SDK has
        // credentials to sign with.
        val client = OkHttpClient.Builder().addInterceptor(AwsApiGatewayInterceptor(get(), get())).build()
        client.newCall(okhttp3.Request.Builder().url(server.url("/client-api/mobile/client/step?x=1")).build()).execute()
        val sent = server.takeRequest()
        server.shutdown()
        // The interceptor puts a slash before the query, so /step?x=1 goes out as /step/?x=1.
        assertEquals("/client-api/mobile/client/step/?x=1", sent.path)
        val authorization = sent.getHeader("Authorization")!!
        // ASIA access keys are temporary credentials, which is why a security token header is sent
        // as well.
        assertTrue(authorization, authorization.startsWith("AWS4-HMAC-SHA256 Credential=ASIA"))
        // The credential scope names region eu-central-1 and service execute-api.
        assertTrue(authorization, authorization.contains("/eu-central-1/execute-api/aws4_request"))
        assertTrue(sent.getHeader("X-Amz-Security-Token")!!.isNotEmpty())
    }

    @Test
    fun withoutSessionTheIdentityPoolRefusalBecomesA401() {
        // No login here, so the call is made without a session.
        val failure = failureOf(get<ClientService>().getNextStep().ignoreElement())
        assertEquals(401, (failure as TransportError).httpCode)
    }
}
