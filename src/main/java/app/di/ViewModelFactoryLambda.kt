/*
 * Koin definition that assembles a ChatViewModel2 from fourteen collaborators. The ChatProcessor
 * is obtained through KoinResolver with the scope and the caller's ParametersHolder. Every other
 * dependency is fetched directly from the scope with no qualifier and no parameters, so parameters
 * supplied when the view model is requested reach only that resolver call. A dependency with no
 * definition surfaces as a Koin exception during this call, before any view model exists.
 */
package app.di

import app.chat.ChatViewModel2
import app.events.ErrorEventSource
import app.wiring.FileHelperRef
import app.wiring.InternetStatusUseCase
import app.wiring.NoArgService
import app.wiring.ReadFileUseCase
import app.wiring.SessionConversationHolder
import app.wiring.SystemDownloadUseCase
import app.wiring.SystemPermissionsUseCase
import app.wiring.UserStatusIntervalUseCase
import app.wiring.UserStatusUseCase
import app.wiring.WidgetConfigHolder

import chat.items.ChatItemsMapper

import app.chat.processor.ChatProcessor

import di.KoinResolver

import app.dispatchers.DispatchersProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactoryLambda : Function2<Scope, ParametersHolder, ChatViewModel2> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChatViewModel2 {
        // The as-cast throws if the resolver returns null or an object that is not a
        // ChatProcessor.
        val processor = KoinResolver.resolve(p1, "\$this\$viewModel", p2, "it", ChatProcessor::class.java, null, null) as ChatProcessor
        val itemsMapper: ChatItemsMapper = p1.get(ChatItemsMapper::class, null, null)
        val systemDownload: SystemDownloadUseCase = p1.get(SystemDownloadUseCase::class, null, null)
        val systemPermissions: SystemPermissionsUseCase = p1.get(SystemPermissionsUseCase::class, null, null)
        val readFile: ReadFileUseCase = p1.get(ReadFileUseCase::class, null, null)
        val fileHelperRef: FileHelperRef = p1.get(FileHelperRef::class, null, null)
        val errorEvents: ErrorEventSource = p1.get(ErrorEventSource::class, null, null)
        val sessionConversationHolder: SessionConversationHolder = p1.get(SessionConversationHolder::class, null, null)
        val widgetConfig: WidgetConfigHolder = p1.get(WidgetConfigHolder::class, null, null)
        val noArgService: NoArgService = p1.get(NoArgService::class, null, null)
        val internetStatus: InternetStatusUseCase = p1.get(InternetStatusUseCase::class, null, null)
        val userStatusInterval: UserStatusIntervalUseCase = p1.get(UserStatusIntervalUseCase::class, null, null)
        val userStatus: UserStatusUseCase = p1.get(UserStatusUseCase::class, null, null)
        // Among the shown modules, featureModule registers DispatchersProvider as a factory, so
        // each view model receives its own DefaultDispatchersProvider unless another module
        // overrides that binding.
        val dispatchers: DispatchersProvider = p1.get(DispatchersProvider::class, null, null)
        // Arguments follow the constructor's positions rather than the order of resolution:
        // sessionConversationHolder is passed before errorEvents.
        return ChatViewModel2(processor, itemsMapper, systemDownload, systemPermissions, readFile, fileHelperRef, sessionConversationHolder, errorEvents, widgetConfig, noArgService, internetStatus, userStatusInterval, userStatus, dispatchers)
    }
}
