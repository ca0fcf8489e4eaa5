/*
 * Appends a batch of messages to the back of the holder on the IO dispatcher.
 */
package app.chat2

import app.model.Message2
import kotlinx.coroutines.withContext

internal class BatchSendLambda(private val outer: ChatProcessorImpl) {
    suspend fun invoke(items: List<Message2>) {
        withContext(outer.dispatchersProvider.io()) {
            // The flag is true whenever a last message id has been recorded.
            outer.messagesHolder.addMessagesToBack(items, outer.lastMessageId != null)
        }
    }
}
