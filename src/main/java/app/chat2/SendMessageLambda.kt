package app.chat2

import app.model.Message2
import kotlinx.coroutines.withContext

class SendMessageLambda(
    private val chatProcessor: ChatProcessorImpl,
) : suspend (message: Message2) -> Unit {

    override suspend fun invoke(newMessage: Message2) {
        val ioScope = chatProcessor.ioScope
        // Every new message cancels pending jobs in ioScope. Only a typing-on message then
        // schedules a fresh delayed flush.
        if (newMessage is Message2.TypingOnMessage) {
            ioScope.cancelChildren()
            ioScope.launchWithDelay(block = DelayedFlushLambda(chatProcessor))
        } else {
            ioScope.cancelChildren()
        }
        withContext(chatProcessor.dispatchersProvider.io()) {
            chatProcessor.messagesHolder.update(newMessage)
        }
    }
}
