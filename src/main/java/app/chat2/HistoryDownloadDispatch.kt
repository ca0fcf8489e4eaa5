/*
 * Loads conversation history on the session's IO dispatcher, then either stores the loaded
 * messages or, if nothing came back, launches the initial referral step.
 */
package app.chat2

import app.flow.launchWithProgress
import kotlinx.coroutines.withContext

internal class HistoryDownloadDispatch(
    private val session: ChatProcessorImpl
) {
    suspend fun start() {
        val ioDispatcher = session.dispatchersProvider.io()

        withContext(ioDispatcher) {
            FetchHistoryPages(session).start()
        }
    }

    private class FetchHistoryPages(
        private val session: ChatProcessorImpl
    ) {
        suspend fun start() {
            // The current time in milliseconds is passed as the history timestamp.
            val loaded = session.loadConversationHistory(System.currentTimeMillis())

            if (loaded.isEmpty()) {
                session.chatScope.launchWithProgress {
                    SendInitialReferralLambda(session).invoke()
                }
            } else {
                // The second argument is true only when the session already has a last message id.
                session.messagesHolder.addMessagesToBack(loaded, session.lastMessageId != null)
            }
        }
    }
}
