package ai.priledex

import android.app.Application
import app.chatbot.SdkService
import di.appModule
import di.contextModule
import di.coreModule
import di.databaseModule
import di.dependencyModule
import di.dispatchersModule
import di.factoryModule
import di.featureModule
import di.loggerModule
import di.mapperModule
import di.networkModule
import di.repositoryModule
import di.serviceModule
import di.singletonModule
import di.storageModule
import di.useCaseModule
import app.dispatchers.DispatchersProvider
import app.flow.ResettableScope
import app.session.MissingSessionException
import app.wiring.ConversationSendUseCase
import app.wiring.ConversationUpdateUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import java.util.concurrent.atomic.AtomicBoolean
import app.repository.sessionId
import app.repository.SessionStore

/**
 * Main SDK Priledex instance.
 *
 * Needs to be initialised at [android.app.Application]'s *onCreate()* method.
 */
object Priledex {

    private val initialized = AtomicBoolean(false)
    private lateinit var application: Application

    /**
     * Initializes the Priledex instance.
     *
     * Call this method in [android.app.Application.onCreate].
     *
     * @param [application] context
     */
    @JvmStatic
    fun initialize(application: Application) {
        this.application = application

        // Forces the dependency graph to be built now rather than on the first API call. It must
        // run after the assignment above, because the graph reads the lateinit application and
        // would throw if it were unset.
        getKoin()

        // Set only after the graph is built. If building throws, the flag stays false and every
        // later API call fails in checkInitialized.
        initialized.set(true)
    }

    /**
     * Initializes the Priledex instance and opens the chat session of [configuration]: its
     * instance, authentication and chat host.
     */
    @JvmStatic
    fun initialize(application: Application, configuration: PriledexConfiguration) {
        initialize(application)
        getKoin().get<SessionStore>().setSession(getSdkService().mapConfiguration(configuration))
    }

    /**
     * Enables push notifications for the current conversation.
     *
     * The SDK has to be [initialize]d in [android.app.Application.onCreate] method first.
     *
     * @param [token] push notification token
     * @param [errorListener] to receive callbacks for API call error. Prompts the [PriledexError] passed to the callback
     * @param [successListener] to receive callback for a successful API call.
     */
    @JvmStatic
    fun enableNotifications(
        token: String,
        errorListener: PriledexOnErrorListener? = null,
        successListener: PriledexOnSuccessListener? = null,
    ) {
        // Throws synchronously on the caller's thread, before any coroutine is launched, so misuse
        // is not routed to errorListener.
        checkInitialized()
        getSdkScope().launch {
            updateNotifications(label = token,
                errorListener = errorListener,
                successListener = successListener)
        }
    }

    /**
     * Disables push notifications for the current conversation.
     *
     * @param [errorListener] to receive callbacks for API call error. Prompts the [PriledexError] passed to the callback.
     * @param [successListener] to receive callback for a successful API call.
     */
    @JvmStatic
    fun disableNotifications(
        errorListener: PriledexOnErrorListener? = null,
        successListener: PriledexOnSuccessListener? = null,
    ) {
        checkInitialized()
        getSdkScope().launch {
            // Disabling goes through the same notification update as enabling, passing an empty
            // label in place of a token.
            updateNotifications(label = "",
                errorListener = errorListener,
                successListener = successListener)
        }
    }

    /**
     * Send metadata for the current conversation
     *
     * @param [metadata] to be linked with the conversation in [PriledexMetadata] format.
     * @param [errorListener] to receive callbacks for API call error. Prompts the [PriledexError] passed to the callback.
     * @param [successListener] to receive callback for a successful API call.
     *
     * @see PriledexMetadata
     */
    @JvmStatic
    fun sendMetadata(
        metadata: PriledexMetadata,
        errorListener: PriledexOnErrorListener? = null,
        successListener: PriledexOnSuccessListener? = null,
    ) {
        checkInitialized()
        getSdkScope().launch {
            setMetadata(metadata = metadata, errorListener = errorListener, successListener = successListener)
        }
    }

    /**
     * The default lazy is synchronized, so the graph is built once. A second initialize call
     * replaces the application field, but the graph keeps the first one.
     */
    private val koinLazy = lazy {
        koinApplication {
            androidContext(application)
            modules(
                appModule,
                contextModule,
                coreModule,
                dependencyModule,
                factoryModule,
                featureModule,
                networkModule,
                serviceModule,
                singletonModule,
                storageModule,
                repositoryModule,
                useCaseModule,
                mapperModule,
                dispatchersModule,
                databaseModule,
                loggerModule,
            )
        }.koin
    }

    /**
     * The scope is created on the first API call and uses the dispatcher supplied by the
     * dependency graph.
     */
    private val sdkScopeLazy = lazy { ResettableScope(getSdkComponent().dispatcher()) }
    private fun getSdkScope() = sdkScopeLazy.value

    private fun getSdkComponent() = getKoin().get<DispatchersProvider>()

    fun getKoin(): Koin = koinLazy.value

    /** The names the chat views reach the SDK's container under. */
    val koin: Koin @JvmName("koinValue") get() = getKoin()
    fun koin(): Koin = getKoin()
    val instance: Priledex get() = this

    private fun getSdkService(): SdkService = getKoin().get()

    fun checkInitialized() {
        if (!initialized.get()) {
            throw Exception("Priledex sdk not initialized! Add Priledex.initialize() method to Application's onCreate() method.")
        }
    }

    private suspend fun updateNotifications(
        label: String,
        errorListener: PriledexOnErrorListener?,
        successListener: PriledexOnSuccessListener?,
    ) {
        runCatching {
            val useCase = getKoin().get<ConversationUpdateUseCase>()
            // With no stored session, the call fails here. Like every other failure, it reaches
            // errorListener only as PriledexError.UNKNOWN.
            val sessionId = useCase.sessionDataRepository.sessionId() ?: throw MissingSessionException()
            useCase.conversationRepository.updateStatus(sessionId, label)
            PriledexLogger.info("enableNotifications() success")
            // Listeners run on the provider's coroutineDispatcher, not on the scope's dispatcher
            // used for the request.
            withContext(getSdkComponent().coroutineDispatcher()) {
                successListener?.onSuccess()
            }
        }.onFailure { error ->
            PriledexLogger.errorWithThrowable("enableNotifications() error", error)
            PriledexLogger.debugWithThrowable("enableNotifications() error", error)
            withContext(getSdkComponent().coroutineDispatcher()) {
                errorListener?.onError(PriledexError.UNKNOWN)
            }
        }
    }

    private suspend fun setMetadata(
        metadata: PriledexMetadata,
        errorListener: PriledexOnErrorListener?,
        successListener: PriledexOnSuccessListener?,
    ) {
        runCatching {
            // The conversion is inside runCatching, so invalid metadata is reported through
            // errorListener instead of escaping the coroutine.
            val sdkMetadata = getSdkService().mapMetadata(metadata)
            val useCase = getKoin().get<ConversationSendUseCase>()
            val sessionId = useCase.sessionDataRepository.sessionId() ?: throw MissingSessionException()
            useCase.conversationRepository.updateSettings(sessionId, sdkMetadata)
            PriledexLogger.info("sendMetadata() success")
            withContext(getSdkComponent().coroutineDispatcher()) {
                successListener?.onSuccess()
            }
        }.onFailure { error ->
            PriledexLogger.errorWithThrowable("sendMetadata() error", error)
            PriledexLogger.debugWithThrowable("sendMetadata() error", error)
            withContext(getSdkComponent().coroutineDispatcher()) {
                errorListener?.onError(PriledexError.UNKNOWN)
            }
        }
    }
}
