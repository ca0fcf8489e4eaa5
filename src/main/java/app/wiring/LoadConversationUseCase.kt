/*
 * Privately holds the conversation API and the session store and defines no methods.
 */
package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

internal class LoadConversationUseCase(
    private val conversationRepository: RemoteApi,
    private val sessionDataRepository: SessionStore
)
