/*
 * Declares the Koin module that maps each core use-case and holder type to the definition that
 * builds it. Each registration pairs a type key with a function of the resolving Scope and the
 * call's ParametersHolder, so requesting the key runs that definition against the requesting
 * scope. Nothing is constructed when the module loads; a definition's own scope lookups run only
 * when its type is first asked for, and fail then if what they need is not registered.
 */
package app.di

import app.wiring.ApolloSubscriptionUseCase
import app.wiring.AuthenticationUseCase
import app.wiring.ColorsConfigurationUseCase
import app.wiring.ColorsUseCase
import app.wiring.ConversationCloseUseCase
import app.wiring.ConversationFileUploadUseCase
import app.wiring.ConversationMessageProcessor
import app.wiring.ConversationReadUseCase
import app.wiring.ConversationSendUseCase
import app.wiring.ConversationSessionHolder
import app.wiring.ConversationSessionUseCase
import app.wiring.CredentialsUseCase
import app.wiring.FileDownloadUseCase
import app.wiring.FileHelperBinder
import app.wiring.FileHelperContainer
import app.wiring.FileHelperProvider
import app.wiring.FileHelperRef
import app.wiring.InternetStatusCheckUseCase
import app.wiring.InternetStatusUseCase
import app.wiring.LayoutConfigHolder
import app.wiring.LayoutConfigurationUseCase
import app.wiring.LoadConversationUseCase
import app.wiring.NoArgService
import app.wiring.ReadFileUseCase
import app.wiring.SaveFileUseCase
import app.wiring.SessionConversationHolder
import app.wiring.SessionConversationSyncUseCase
import app.wiring.SessionConversationUseCase
import app.wiring.SessionDataUseCase
import app.wiring.SessionStateUseCase
import app.wiring.SetUserStatusUseCase
import app.wiring.StringsConfigHolder
import app.wiring.StringsConfigurationUseCase
import app.wiring.SubscriptionManagerHolder
import app.wiring.ApolloSubscriptionUseCase as SubscriptionStateUseCase
import app.wiring.SystemDownloadUseCase
import app.wiring.SystemPermissionsUseCase
import app.wiring.UserStatusIntervalUseCase
import app.wiring.UserStatusUseCase
import app.wiring.WebSocketStatusHolder
import app.wiring.WebSocketStatusUseCase
import app.wiring.WidgetConfigHolder

import org.koin.dsl.module

/**
 * Core DI module.
 *
 * Registers the core use-cases as factories; the authentication use-case is a single.
 */
val coreModule = module {

    // A factory runs its definition again on every request, so two consumers asking for
    // SessionStateUseCase get separate instances unless the definition itself returns a shared
    // object.
    factory<SessionStateUseCase>(definition = RepositoryProviderFactory)
    factory<SessionDataUseCase>(definition = PreferenceStoreDefinition.instance)

    factory<ColorsUseCase>(definition = colorsUseCaseDefinition)
    factory<ColorsConfigurationUseCase>(definition = PaymentServiceFactory)
    factory<StringsConfigHolder>(definition = RepositoryFactory2)
    factory<StringsConfigurationUseCase>(definition = TokenStoreFactory)

    // The only single here: Koin builds it on first request and hands the same
    // AuthenticationUseCase to every later consumer for the life of the Koin application, so any
    // state it holds is shared.
    single<AuthenticationUseCase>(definition = NetworkClientProvider)
    factory<ConversationSendUseCase>(definition = ClientFactory)

    factory<LoadConversationUseCase>(definition = FactoryDefinitionTwo.instance)
    factory<ConversationCloseUseCase>(definition = HolderFactory)
    factory<SubscriptionManagerHolder>(definition = WrapperFactory)
    factory<SessionConversationSyncUseCase>(definition = PairedFactory)
    factory<ConversationMessageProcessor>(definition = TripleFactory)
    factory<SessionConversationUseCase>(definition = CacheFactory2)

    // These system and file-read registrations, along with FileHelperRef,
    // SessionConversationHolder, WidgetConfigHolder, NoArgService and the internet and user status
    // use-cases below, are all resolved by ViewModelFactoryLambda, so dropping any of them makes
    // ChatViewModel2 creation throw.
    factory<SystemDownloadUseCase>(definition = systemDownloadUseCaseDefinition)
    factory<SystemPermissionsUseCase>(definition = systemPermissionsUseCaseDefinition)
    factory<ReadFileUseCase>(definition = readFileUseCaseDefinition)
    factory<ConversationFileUploadUseCase>(definition = MultiDependencyFactory)
    factory<FileDownloadUseCase>(definition = SubscriptionApiFactory)
    factory<FileHelperContainer>(definition = GatewayFactory)
    factory<FileHelperRef>(definition = SessionFactory)
    factory<FileHelperBinder>(definition = CacheFactory)
    factory<FileHelperProvider>(definition = ConfigFactory)
    factory<SaveFileUseCase>(definition = FactoryDefinitionOne.instance)

    // ComposedFactoryLambda fetches RemoteApi and SessionStore from the requesting scope, so both
    // must be registered in a loaded module before ConversationReadUseCase is requested, or Koin
    // throws at that point.
    factory<ConversationReadUseCase>(definition = ComposedFactoryLambda)

    factory<SetUserStatusUseCase>(definition = SessionPresenterDefinition.instance)
    factory<ConversationSessionHolder>(definition = SecondSessionDefinition.instance)
    factory<ConversationSessionUseCase>(definition = AuthSessionDefinition.instance)
    factory<InternetStatusCheckUseCase>(definition = ServiceFactoryDefinition)
    factory<WebSocketStatusHolder>(definition = RepositoryFactoryDefinition2)
    factory<WebSocketStatusUseCase>(definition = DataFactoryDefinition)
    factory<InternetStatusUseCase>(definition = SessionFactoryDefinition)
    // SubscriptionStateUseCase is an import alias of ApolloSubscriptionUseCase, so this registers
    // under the ApolloSubscriptionUseCase key and either name returns what QuadFactory builds.
    factory<SubscriptionStateUseCase>(definition = QuadFactory)
    factory<CredentialsUseCase>(definition = SingleDepFactory)
    factory<SessionConversationHolder>(definition = SingleDepPairFactory)
    factory<WidgetConfigHolder>(definition = SingleWrapFactory)
    factory<NoArgService>(definition = noArgServiceDefinition)
    factory<UserStatusIntervalUseCase>(definition = userStatusIntervalUseCaseDefinition)
    factory<UserStatusUseCase>(definition = userStatusUseCaseDefinition)
    factory<LayoutConfigHolder>(definition = ApiServiceFactory)
    factory<LayoutConfigurationUseCase>(definition = ContractFactory)
}
