/*
 * Keeps the current auth token and configuration in memory, and every getter and setter goes
 * through one shared lock.
 */
package app.auth

import app.model.Configuration
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class AuthSessionImpl : SessionHolder
{
    private val lock = ReentrantLock()
    @Volatile private var authToken: String? = null
    @Volatile private var configuration: Configuration? = null

    override fun getSession() = lock.withLock { configuration }
    override fun getSessionId() = lock.withLock { authToken }
    override fun setSessionId(authToken: String) { lock.withLock { this.authToken = authToken } }
    override fun setSession(configuration: Configuration) { lock.withLock { this.configuration = configuration } }
    // Clearing resets only the token, so the stored configuration stays until setSession replaces
    // it.
    override fun clearSession() { lock.withLock { authToken = null } }
}
