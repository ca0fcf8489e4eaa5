/*
 * Privately wraps the session store alone; the class declares no methods.
 */
package app.wiring

import app.repository.SessionStore

internal class SessionDataUseCase(
    private val sessionDataRepository: SessionStore
)
