/*
 * Exposes the conversation API and the session store as public properties only.
 */
package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

internal class ConversationSendUseCase(
    val conversationRepository: RemoteApi,
    val sessionDataRepository: SessionStore
)
