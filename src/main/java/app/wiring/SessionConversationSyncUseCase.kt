/*
 * Exposes the session store and the conversation API publicly, with no behavior here.
 */
package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

internal class SessionConversationSyncUseCase(
    val sessionDataRepository: SessionStore,
    val conversationRepository: RemoteApi
)
