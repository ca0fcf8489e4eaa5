/*
 * Holds the same public pair of session store and conversation API, without methods.
 */
package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

internal class SessionConversationUseCase(
    val sessionDataRepository: SessionStore,
    val conversationRepository: RemoteApi
)
