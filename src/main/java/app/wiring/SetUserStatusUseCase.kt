/*
 * Holds the conversation API and the session store privately; it is marked deprecated, so the
 * compiler warns wherever it is used.
 */
package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore

@Deprecated("Don't use this UseCase in new features. Remove when setUserStatus method removed from sdk")
internal class SetUserStatusUseCase(
    private val conversationRepository: RemoteApi,
    private val sessionDataRepository: SessionStore
)
