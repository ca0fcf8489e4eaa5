/*
 * Ignores the throwable's details and emits the chat-history download error type through the
 * global notifier.
 */
package app.chat2

import app.model.ChatErrorType

internal class HistoryErrorHandler(
    private val session: ChatProcessorImpl
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(throwable: Throwable) {
        session.globalNotifier.emitError(
            ChatErrorType.CHAT_HISTORY_DOWNLOAD_ERROR
        )
    }
}
