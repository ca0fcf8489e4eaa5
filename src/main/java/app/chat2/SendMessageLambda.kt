/*
 * Queues a message to be shown by adding it to the processor's message holder on the IO
 * dispatcher.
 */
package app.chat2

import app.model.Message2
import kotlinx.coroutines.withContext
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

internal class SendMessageLambda(
    private val chatProcessor: ChatProcessorImpl,
) : suspend (Message2) -> Unit {

    override suspend fun invoke(newMessage: Message2) {
        val ioScope = chatProcessor.ioScope
        if (newMessage is Message2.TypingOnMessage) {
            // This cancels all pending jobs in the IO scope, then starts a fresh delayed flush.
            // Each typing-on event therefore restarts that delay; other messages cancel it
            // outright.
            ioScope.coroutineContext.cancelChildren()
            ioScope.launch { DelayedFlushLambda(chatProcessor).invoke() }
        } else {
            ioScope.coroutineContext.cancelChildren()
        }
        withContext(chatProcessor.dispatchersProvider.io()) {
            chatProcessor.messagesHolder.addMessageOnStart(newMessage)
        }
    }
}
