/*
 * Sends button content for the current session through the conversation repository's revokeToken
 * call, then sets the message status to true and logs success.
 */
package app.chat2

import ai.priledex.PriledexLogger
import app.session.MissingSessionException
import app.repository.sessionId

internal class SendButtonLambda(
    private val outer: ChatProcessorImpl,
    private val content: String,
    private val messageId: String
) {
    suspend fun invoke() {
        val useCase = outer.sendButtonUseCase
        // With no session id this throws MissingSessionException, so the status update below is
        // skipped.
        val sessionId: String = useCase.sessionDataRepository.sessionId() ?: throw MissingSessionException()
        useCase.conversationRepository.revokeToken(sessionId, content)
        outer.updateMessageStatus(messageId, true)
        PriledexLogger.debug("PriledexSdk: send button success")
    }
}
