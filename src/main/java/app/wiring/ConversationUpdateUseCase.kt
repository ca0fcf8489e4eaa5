package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

/**
 * Built from the remote conversation API and the session store, both private.
 */
internal class ConversationUpdateUseCase(
    private val conversationRepository: RemoteApi,
    private val sessionDataRepository: SessionStore
)
