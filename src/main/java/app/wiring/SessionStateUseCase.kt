/*
 * Privately holds the session store and defines no methods of its own.
 */
package app.wiring

import app.repository.SessionStore

internal class SessionStateUseCase(
    private val sessionDataRepository: SessionStore
)
