package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

/**
 * Requires the remote conversation API and the session store.
 */
internal class ConversationCloseUseCase(
    val conversationRepository: RemoteApi,
    val sessionDataRepository: SessionStore
)
