/*
 * Waits thirty seconds, then clears the holder's messages.
 */
package app.chat2

import kotlinx.coroutines.delay

internal class DelayedFlushLambda(private val outer: ChatProcessorImpl) {
    suspend fun invoke() {
        delay(30 * 1000) // 30 seconds
        outer.messagesHolder.clearMessages()
    }
}
