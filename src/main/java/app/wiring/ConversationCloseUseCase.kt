package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

/**
 * Requires the remote conversation API and the session store, both private vals.
 */
internal class ConversationCloseUseCase(
    private val conversationRepository: RemoteApi,
    private val sessionDataRepository: SessionStore
)
