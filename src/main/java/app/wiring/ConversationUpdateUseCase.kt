package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

/**
 * Built from the remote conversation API and the session store.
 */
internal class ConversationUpdateUseCase(
    val conversationRepository: RemoteApi,
    val sessionDataRepository: SessionStore
)
