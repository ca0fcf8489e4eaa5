package app.chat

import app.model.ChatErrorType
import app.model.WidgetConfig

internal class ReconnectSuspend(
    private val viewModel: ChatViewModel2,
    private val showMessage: Boolean
) {
    suspend operator fun invoke() {
        // Stays true while the config is fetched and afterwards unless the status is ACTIVE.
        viewModel.mutableIsActive.emit(true)
        with(viewModel.getWidgetConfigUseCase.fetch()) {
            when (status) {
                WidgetConfig.WidgetStatus.ACTIVE -> {
                    viewModel.mutableIsActive.emit(false)
                    if (showMessage) viewModel.globalNotificationNotifier.emitError(ChatErrorType.CHAT_CONNECTION_RESTORED)
                    viewModel.chatProcessor.resetConnection()
                }
                WidgetConfig.WidgetStatus.INITIALIZATION_PROGRESS -> {
                }
                WidgetConfig.WidgetStatus.INITIALIZATION_ERROR -> viewModel.onInitializationError(true)
            }
            // Runs for every status, including INITIALIZATION_PROGRESS; a whitelabel widget is
            // reported as not connected.
            viewModel.mutableIsConnected.emit(!whitelabel)
        }
    }
}
