/*
 * Reads the session configuration and session id, throwing MissingSessionException when either is
 * absent, then calls cancelRental with that id and the configuration's conversationInitReferral.
 */
package app.chat2

import app.session.MissingSessionException
import app.repository.sessionId
import app.repository.configuration

internal class SendInitialReferralLambda(private val processor: ChatProcessorImpl) {
  suspend operator fun invoke() {
    val config = processor.sendInitialInitialReferralUseCase.sessionDataRepository.configuration() ?: throw MissingSessionException()
    val sessionId = processor.sendInitialInitialReferralUseCase.sessionDataRepository.sessionId() ?: throw MissingSessionException()
    processor.sendInitialInitialReferralUseCase.conversationRepository.cancelRental(
      sessionId,
      config.conversationInitReferral
    )
  }
}
