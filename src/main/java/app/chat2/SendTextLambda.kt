package app.chat2

import ai.priledex.PriledexLogger
import app.session.MissingSessionException

class SendTextLambda(
    private val outer: ChatProcessorImpl,
    private val content: String,
    private val messageId: String
) {
    suspend fun invoke() {
        val useCase = outer.sendTextUseCase
        // With no current session this throws before sending; status stays unchanged here.
        val sessionId: String = useCase.sessionDataRepository.currentSessionId() ?: throw MissingSessionException()
        useCase.conversationRepository.sendTextMessage(sessionId, content)
        // Marked sent only once sending returns.
        outer.updateMessageStatus(messageId, true)
        PriledexLogger.debug("PriledexSdk: send text success")
    }
}
