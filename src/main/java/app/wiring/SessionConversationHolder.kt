/*
 * Carries a SessionStore and a RemoteApi together and adds no behaviour.
 */
package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

class SessionConversationHolder(
    val sessionDataRepository: SessionStore,
    val conversationRepository: RemoteApi,
)
