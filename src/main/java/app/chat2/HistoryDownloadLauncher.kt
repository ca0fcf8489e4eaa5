/*
 * Starts a progress-tracked job on the chat scope that runs two repository calls concurrently with
 * the same timestamp: one sets a deadline through the read-notification use case, the other
 * schedules a task through the delivered-notification use case. Each call first needs a device id
 * and throws MissingSessionException when it is null. The nested classes only split these steps;
 * the coroutineScope wrapper makes the job wait for both calls.
 */
package app.chat2

import app.session.MissingSessionException
import app.flow.launchWithProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class HistoryDownloadLauncher(
    private val session: ChatProcessorImpl
) : suspend (Long) -> Unit {
    /**
     * Returns once the job is launched, without waiting for the downloads.
     */
    override suspend operator fun invoke(timestamp: Long) {
        session.chatScope.launchWithProgress {
            HistoryDownloadScope(session, timestamp).start()
        }
    }

    private class HistoryDownloadScope(
        private val session: ChatProcessorImpl,
        private val timestamp: Long
    ) {
        /**
         * coroutineScope ties both async children to this call, so a failure in one cancels the
         * other and propagates.
         */
        suspend fun start() = coroutineScope {
            AwaitDownloadsBlock(session, timestamp).start(this)
        }

        private class AwaitDownloadsBlock(
            private val session: ChatProcessorImpl,
            private val timestamp: Long
        ) {
            suspend fun start(scope: CoroutineScope) {
                val tasks = listOf(
                    scope.async {
                        HistoryFetchAltAsync(session, timestamp).start()
                    },
                    scope.async {
                        HistoryFetchAsync(session, timestamp).start()
                    }
                )

                // Resumes only after both tasks finish, rethrowing the first failure.
                tasks.awaitAll()
            }

            private class HistoryFetchAltAsync(
                private val session: ChatProcessorImpl,
                private val timestamp: Long
            ) {
                suspend fun start() {
                    with(session.notifyMessageReadUseCase) {
                        val sessionId = sessionDataRepository.getDeviceId() ?: throw MissingSessionException()
                        conversationRepository.setDeadline(sessionId, timestamp)
                    }
                }
            }

            private class HistoryFetchAsync(
                private val session: ChatProcessorImpl,
                private val timestamp: Long
            ) {
                suspend fun start() {
                    with(session.notifyMessageDeliveredUseCase) {
                        val sessionId = sessionDataRepository.getDeviceId() ?: throw MissingSessionException()
                        conversationRepository.scheduleTask(sessionId, timestamp)
                    }
                }
            }
        }
    }
}
