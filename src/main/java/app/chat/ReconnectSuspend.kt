/*
 * Fetches the widget config to re-check the session, with isActive raised while it runs. An ACTIVE
 * session clears isActive, optionally announces the restored connection and resets the chat. An
 * OUT_OF_ORDER session reports an initialization error. In every case isConnected becomes the
 * inverse of the config's whitelabel flag.
 */
package app.chat

import app.model.ChatErrorType
import app.model.SessionState

internal class ReconnectSuspend(
    private val viewModel: ChatViewModel2,
    private val showMessage: Boolean
) {
    suspend operator fun invoke() {
        viewModel.isActive.postValue(true)
        with(viewModel.getWidgetConfigUseCase.widgetConfigRepository.getConfig()) {
            when (status) {
                SessionState.ACTIVE -> {
                    viewModel.isActive.postValue(false)
                    if (showMessage) viewModel.globalNotificationNotifier.emitError(ChatErrorType.CHAT_CONNECTION_RESTORED)
                    viewModel.chatProcessor.resetChat()
                }
                SessionState.OUT_OF_ORDER -> viewModel.onInitializationError(true)
                else -> {
                }
            }
            viewModel.isConnected.postValue(!whitelabel)
        }
    }
}
