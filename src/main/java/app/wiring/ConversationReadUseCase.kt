/*
 * Holds the conversation API and the session store privately and defines no methods.
 */
package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

internal class ConversationReadUseCase(
    private val conversationRepository: RemoteApi,
    private val sessionDataRepository: SessionStore
)
