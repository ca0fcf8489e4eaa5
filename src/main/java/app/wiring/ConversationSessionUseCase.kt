/*
 * Carries the conversation API and the session store as public properties, without methods.
 */
package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

internal class ConversationSessionUseCase(
    val conversationRepository: RemoteApi,
    val sessionDataRepository: SessionStore
)
