/*
 * Carries a RemoteApi and a SessionStore together and adds no behaviour.
 */
package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

class ConversationSessionHolder(
    val conversationRepository: RemoteApi,
    val sessionDataRepository: SessionStore,
)
