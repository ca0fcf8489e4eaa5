/*
 * Declares the Koin modules that wire the app's data layer: repository bindings, REST services,
 * use cases and an encrypted preferences store. restModule reads server settings from string
 * resources into one ServerConfig, builds the Cognito user pool and credentials provider from it,
 * and builds a single Retrofit whose OkHttp client signs requests and maps HTTP errors. Service
 * interfaces are created from that Retrofit. Repositories and use cases take those services
 * through constructor get() calls. Every module passes createdAtStart = false, so no single is
 * built until first requested. A get() with no matching definition in the loaded modules therefore
 * fails at that request, not at startup.
 */
package eu.cyrotix.conn.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProviderClient
import com.google.gson.GsonBuilder
import eu.cyrotix.base.conn.data.ServerConfig
import eu.cyrotix.base.conn.repository.BaseCognitoHandler
import eu.cyrotix.base.conn.repository.BikeRepositoryImpl
import eu.cyrotix.base.conn.repository.CountriesRepositoryImpl
import eu.cyrotix.base.conn.repository.PushRepositoryImpl
import eu.cyrotix.base.conn.repository.SurveyRepositoryImpl
import eu.cyrotix.base.conn.repository.ZonesRepositoryImpl
import eu.cyrotix.base.conn.service.BaseCarService
import eu.cyrotix.base.conn.service.TokenService
import eu.cyrotix.base.conn.service.ZonesService
import eu.cyrotix.base.conn.utils.AwsApiGatewayInterceptor
import eu.cyrotix.base.conn.utils.DateDeserializer
import eu.cyrotix.base.conn.utils.DurationDeserializer
import eu.cyrotix.base.conn.utils.ErrorInterceptor
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.BaseCarsRepository
import eu.cyrotix.base.domain.repository.BaseChatRepository
import eu.cyrotix.base.domain.repository.BaseRentalRepository
import eu.cyrotix.base.domain.repository.BaseReservationRepository
import eu.cyrotix.base.domain.repository.BikeRepository
import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.PasswordRepository
import eu.cyrotix.base.domain.repository.PushHandlerRepository
import eu.cyrotix.base.domain.repository.PushRepository
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.base.domain.repository.ZonesRepository
import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import eu.cyrotix.base.domain.usecases.EndRentalUseCase
import eu.cyrotix.base.domain.usecases.GetCitiesUseCase
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.base.domain.usecases.GetVehicleUseCase
import eu.cyrotix.base.domain.usecases.GetZonesForCityUseCase
import eu.cyrotix.conn.repos.CognitoHandler
import eu.cyrotix.conn.service.CarService
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.BundleRepository
import eu.cyrotix.domain.repos.CustomerAddressDataRepo
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import eu.cyrotix.domain.repos.CustomerRegisterRepository
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.repos.DebtRepository
import eu.cyrotix.domain.repos.DeletionAccountRepository
import eu.cyrotix.domain.repos.DocumentsRepository
import eu.cyrotix.domain.repos.DriversLicenseCountryRepo
import eu.cyrotix.domain.repos.EmailRepository
import eu.cyrotix.domain.repos.MigrationRepository
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.PrepaidRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.PromotionsRepository
import eu.cyrotix.domain.repos.RentalOrReservationRepository
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.repos.ReservationRepository
import eu.cyrotix.domain.repos.ReviewRepository
import eu.cyrotix.domain.repos.RouteRepository
import eu.cyrotix.domain.repos.SignUpRepository
import eu.cyrotix.domain.repos.SubscriptionRepository
import eu.cyrotix.domain.repos.TariffRepository
import eu.cyrotix.ui.R
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.joda.time.Duration
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each single is built once, on first request, and the same instance is returned afterwards, so
 * any state a repository holds lives for the whole Koin context.
 */
val repositoriesModule = module(createdAtStart = false) {

    // This instance is also returned for BaseCognitoHandler further down, so both types resolve to
    // one object.
    single<CognitoHandler>(definition = CognitoHandlerFactory.cognitoHandlerFactory)

    single<LoginRepository>(definition = LoginRepositoryFactory.loginRepositoryFactory)

    single<AppCheckRepository>(definition = AppCheckRepositoryFactory.appCheckRepositoryFactory)

    single<PasswordRepository>(definition = PasswordRepositoryDefinition)

    single<SignUpRepository>(definition = SignUpRepositoryDefinition)

    single<ReservationRepository>(definition = ReservationRepositoryDefinition)
    // An alias of the single above, so both types share one instance and its state.
    single<BaseReservationRepository>(definition = BaseReservationRepositoryDefinition)

    single<RentalRepository>(definition = RentalRepositoryDefinition)
    single<BaseRentalRepository>(definition = BaseRentalRepositoryDefinition)

    single<CustomerRegisterRepository>(definition = CustomerRegisterRepositoryDefinition)

    single<CustomerPhotoRepository>(definition = CustomerPhotoRepositoryDefinition)

    single<CustomerAddressDataRepo>(definition = CustomerAddressDataRepoDefinition)

    single<CustomerRegistrationStepRepository>(definition = CustomerRegistrationStepRepositoryDefinition)

    single<DriversLicenseCountryRepo>(definition = DriversLicenseCountryRepoDefinition)

    single<AgreementsRepository>(definition = AgreementsRepositoryDefinition)

    single<PaymentCardRepository>(definition = PaymentCardRepositoryDefinition)

    single<EmailRepository>(definition = EmailRepositoryDefinition)

    single<TariffRepository>(definition = TariffRepositoryFactory.tariffRepositoryFactory)

    single<ProfilesRepository>(definition = ProfilesRepositoryFactory.profilesRepositoryFactory)

    single<PromotionsRepository>(definition = PromotionsRepositoryFactory.promotionsRepositoryFactory)

    single<RentalOrReservationRepository>(definition = RentalOrReservationRepositoryFactory.rentalOrReservationRepositoryFactory)

    single<PrepaidRepository>(definition = PrepaidRepositoryFactory.prepaidRepositoryFactory)

    single<DocumentsRepository>(definition = DocumentsRepositoryFactory.documentsRepositoryFactory)

    single<RouteRepository>(definition = RouteRepositoryFactory.routeRepositoryFactory)

    single<SubscriptionRepository>(definition = SubscriptionRepositoryFactory.subscriptionRepositoryFactory)

    single<MigrationRepository>(definition = MigrationRepositoryFactory.migrationRepositoryFactory)

    single<DeletionAccountRepository>(definition = DeletionAccountRepositoryFactory.deletionAccountRepositoryFactory)

    single<ReviewRepository>(definition = ReviewRepositoryFactory.reviewRepositoryFactory)

    single<DebtRepository>(definition = DebtRepositoryFactory.debtRepositoryFactory)

    // Registered under the base interface type, so consumers must ask for BaseCarsRepository to
    // receive it.
    single<BaseCarsRepository>(definition = CarsRepositoryFactory.carsRepositoryFactory)

    // The same handler as the CognitoHandler single, so login and chat share one session holder.
    single<BaseCognitoHandler> { get<CognitoHandler>() }

    single<BaseChatRepository>(definition = BaseChatRepositoryFactory.baseChatRepositoryFactory)

    single<PushHandlerRepository>(definition = PushHandlerRepositoryDefinition)

    single<BundleRepository>(definition = BundleRepositoryDefinition)

    // Each bare get() is resolved by the declared type of the matching constructor parameter, from
    // whichever loaded module provides it.
    single<ZonesRepository> { ZonesRepositoryImpl(get()) }

    single<SurveyRepository> { SurveyRepositoryImpl(get(), get()) }

    // androidContext() only works if the Koin context was started with an Android context;
    // otherwise building this single throws.
    single<PushRepository> { PushRepositoryImpl(get(), androidContext(), get()) }

    single<BikeRepository> { BikeRepositoryImpl(get()) }

    // Needs no injected dependencies.
    single<CountriesRepository> { CountriesRepositoryImpl() }
}

/**
 * The REST services, the shared authenticated Retrofit and what it is built from. The addresses
 * are settings (settings_backend.xml).
 */
val restModule = module(createdAtStart = false) {
    RestModuleLambda(this)

    // Services created here go through the shared Retrofit, so their calls are signed, have errors
    // mapped, and run on the io scheduler.
    single<TokenService> { get<Retrofit>().create(TokenService::class.java) }

    single<ZonesService> { get<Retrofit>().create(ZonesService::class.java) }

    // Two interfaces share the simple name SurveysService, so both are fully qualified. Koin keys
    // them by class, so the two bindings coexist.
    single<eu.cyrotix.base.conn.service.SurveysService> {
        get<Retrofit>().create(eu.cyrotix.base.conn.service.SurveysService::class.java)
    }

    single<eu.cyrotix.conn.service.SurveysService> {
        get<Retrofit>().create(eu.cyrotix.conn.service.SurveysService::class.java)
    }

    // CarService carries the annotated getCarsByCity of the base interface.
    single<BaseCarService> { get<CarService>() }

    // Read from resources once, on first request. Changing the server settings needs a new build,
    // not a runtime switch.
    single<ServerConfig> {
        val context: Context = androidContext()
        ServerConfig(
            poolID = context.getString(R.string.cognito_pool_id),
            clientID = context.getString(R.string.cognito_client_id),
            clientSecret = context.getString(R.string.cognito_client_secret),
            identityPoolId = context.getString(R.string.cognito_identity_pool_id),
            serverUrl = context.getString(R.string.backend_server_url)
        )
    }

    // Several String and Boolean singles exist, told apart only by their name qualifier. An
    // injection site must pass the same named(...) value, or it will not match.
    single<String>(named("flavor")) { androidContext().getString(R.string.app_flavor) }

    single<String>(named("versionName")) { androidContext().getString(R.string.app_version_name) }

    single<String>(named("baseUrlS3")) { androidContext().getString(R.string.backend_base_url_s3) }

    // Error dialogs show the raw error text only in debug builds.
    single<Boolean>(named("showFullError")) { eu.cyrotix.ui.BuildConfig.DEBUG }

    // The card form's sandbox key and mode, and the links a TPay page returns to (settings).
    single<String>(named("ESPAGO_SANDBOX_KEY")) { androidContext().getString(R.string.espago_sandbox_key) }
    // A bool resource that switches the card form between sandbox and live mode.
    single<Boolean>(named("espagoUseLiveData")) { androidContext().resources.getBoolean(R.bool.espago_use_live_data) }
    single<String>(named("tpayPrepaidSuccessDeepLink")) { androidContext().getString(R.string.tpay_prepaid_success_deep_link) }
    single<String>(named("tpayPrepaidErrorDeepLink")) { androidContext().getString(R.string.tpay_prepaid_error_deep_link) }

    // The user-pool calls run with anonymous credentials, so the client itself adds no signature.
    single<CognitoUserPool> {
        val config = get<ServerConfig>()
        // The user-pool client reaches the endpoint setting instead of the AWS host.
        val client = AmazonCognitoIdentityProviderClient(AnonymousAWSCredentials(), ClientConfiguration())
        // setRegion comes before setEndpoint because setRegion resets the endpoint to the region's
        // default host. Reversing the two would discard the configured endpoint.
        client.setRegion(Region.getRegion(Regions.EU_CENTRAL_1))
        client.setEndpoint(androidContext().getString(R.string.cognito_endpoint))
        CognitoUserPool(androidContext(), config.poolID, config.clientID, config.clientSecret, client)
    }

    // Uses the same endpoint resource as the user pool, so both Cognito clients reach one host.
    single<CognitoCachingCredentialsProvider> {
        val config = get<ServerConfig>()
        // The same region-then-endpoint order as above applies here for the same reason.
        val client = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())
        client.setRegion(Region.getRegion(Regions.EU_CENTRAL_1))
        client.setEndpoint(androidContext().getString(R.string.cognito_endpoint))
        // No role ARNs: the enhanced flow (GetId, GetCredentialsForIdentity) of the identity pool.
        CognitoCachingCredentialsProvider(androidContext(), null, config.identityPoolId, null, null, client, null)
    }

    // Every authenticated service shares this instance: requests are signed with SigV4 for API
    // Gateway, HTTP errors become TransportError, and Joda dates are (de)serialised.
    single<Retrofit> {
        // OkHttp runs application interceptors in the order they are added. The signing
        // interceptor therefore sees the request first. ErrorInterceptor, being inner, sees the
        // response first, and anything it throws passes back out through the signing interceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor(AwsApiGatewayInterceptor(get(), get()))
            .addInterceptor(ErrorInterceptor)
            .build()
        // Only DateTime and Duration get custom adapters. All other types use Gson's default
        // reflection mapping.
        val gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateDeserializer())
            .registerTypeAdapter(Duration::class.java, DurationDeserializer())
            .create()
        // Retrofit rejects a base URL whose path does not end in "/", so serverUrl must keep its
        // trailing slash. createWithScheduler makes each call subscribe on Schedulers.io(), but no
        // observe thread is set, so results arrive on an io thread unless the caller switches.
        Retrofit.Builder()
            .baseUrl(get<ServerConfig>().serverUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(client)
            .build()
    }
}

/**
 * Passes this module to UseCaseModuleInit before the use case singles below are declared.
 */
val useCaseModule = module(createdAtStart = false) {
    UseCaseModuleInit(this)

    // Use cases are singles too, so each holds one set of repositories for the life of the Koin
    // context.
    single { GetCitiesUseCase(get(), get()) }

    single { GetZonesForCityUseCase(get(), get()) }

    single { GetMetamodelsUseCase(get(), get(), get()) }

    single { GetVehicleUseCase(get(), get(), get()) }

    single { EndRentalUseCase(get(), get()) }

    single { CheckCarDoorUseCase(get(), get(), get()) }
}

/**
 * Holds only the encrypted preferences store. It is built lazily like the other modules, so key
 * setup happens on first request.
 */
val dataStoreModule = module(createdAtStart = false) {
    // Callers must request SharedPreferences with the "encryptedSP" qualifier. An unqualified
    // SharedPreferences request does not resolve to this store.
    single<SharedPreferences>(named(name = "encryptedSP")) {
        val context: Context = androidContext()
        // The master key lives in the Android Keystore under the library's default alias. Changing
        // the alias or the key scheme leaves data written with the old key unreadable.
        val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Preference keys use AES256_SIV, which is deterministic, so the same key name always
        // encrypts to the same stored name and lookups work. Values use AES256_GCM. Renaming the
        // file starts an empty store. create can throw a security or I/O exception, which surfaces
        // at the first injection.
        EncryptedSharedPreferences.create(
            context,
            "device_data_shared_pref",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    }
}
