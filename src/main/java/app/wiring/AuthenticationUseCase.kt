/*
 * Obtains a session id and caches it in the session store. getToken returns a stored id, or under
 * a lock builds one from the stored session. Anonymous sessions go through refreshCredentials and
 * requestToken, using locally stored credentials or freshly fetched ones. JWT sessions register
 * the user directly. Failures are logged and give null, and requestToken drops the stored
 * credentials on HTTP 401.
 */
package app.wiring

import ai.priledex.PriledexLogger
import android.util.Log
import app.model.AuthToken
import app.model.Credentials
import app.repository.AuthRemoteService
import app.repository.LocalAuthStorage
import app.repository.SessionStore
import com.apollographql.apollo.exception.ApolloHttpException
import app.session.MissingSessionException
import kotlinx.coroutines.runBlocking

internal class AuthenticationUseCase(
    private val authenticationRepository: AuthRemoteService,
    private val sessionDataRepository: SessionStore,
    private val credentialsRepository: LocalAuthStorage
) {

    /**
     * The second argument is forwarded to fetchCredentials only when nothing is stored for
     * organizationId; getToken passes the stored access token here.
     */
    suspend fun refreshCredentials(organizationId: String, password: String): String {
        // Reuse stored credentials if present, otherwise fetch and store new ones
        val existingCredentials = credentialsRepository.getToken(organizationId)
            ?: fetchCredentials(organizationId, password)

        return requestToken(organizationId, existingCredentials)
    }

    /**
     * Returns whatever verifyToken yields and rethrows every failure unchanged, so callers such as
     * getToken see the original exception.
     */
    suspend fun requestToken(organizationId: String, credentials: Credentials): String {
        return try {
            val token = authenticationRepository.verifyToken(organizationId, credentials)

            token
        } catch (throwable: Throwable) {
            // Stored credentials are rejected: drop them so they are fetched again next time
            if (throwable is ApolloHttpException && throwable.code() == 401) {
                credentialsRepository.clearToken(organizationId)
            }

            throw throwable
        }
    }

    /**
     * Callable from code outside coroutines; returns null rather than throwing when the session is
     * incomplete or a request inside the lock fails.
     */
    fun getToken(): String? {
        // This fast path takes no lock when an id is already stored.
        val cachedSessionId = sessionDataRepository.getSessionId()
        if (cachedSessionId != null) {
            return cachedSessionId
        }

        // Locking on this instance serializes creation among callers sharing this object; the
        // value of the synchronized block is the method's result.
        return synchronized(this) {
            try {
                // Checked again under the lock in case another thread already created it
                val existingSessionId = sessionDataRepository.getSessionId()
                if (existingSessionId == null) {
                    val session = sessionDataRepository.getSession()
                    // Each missing piece throws MissingSessionException, which the catch below
                    // turns into a logged null.
                    val organizationId = session?.instanceId ?: throw MissingSessionException()
                    val type = sessionDataRepository.getSession()?.authenticationType ?: throw MissingSessionException()
                    val userId = sessionDataRepository.getAccessToken() ?: throw MissingSessionException()
                    val deviceId = sessionDataRepository.getDeviceId() ?: throw MissingSessionException()

                    // runBlocking holds the calling thread, and the lock, until the calls finish;
                    // the id is stored only if no exception occurs first.
                    val newSessionId = runBlocking {
                        when (type) {
                            // For anonymous sessions the stored access token is passed as the
                            // password argument.
                            AuthToken.Anonymous -> refreshCredentials(organizationId, userId)
                            is AuthToken.JwtToken -> {
                                // JWT sessions skip stored credentials and send organization,
                                // access token, device id and the JWT to registerUser.
                                authenticationRepository.registerUser(
                                    organizationId,
                                    userId,
                                    deviceId,
                                    type.token
                                )
                            }
                        }
                    }.also { sessionIdToCache ->
                        sessionDataRepository.setSessionId(sessionIdToCache)
                    }

                    newSessionId
                } else {
                    existingSessionId
                }
            } catch (throwable: Throwable) {
                // Every failure inside the block ends here, so the id creation never propagates an
                // exception.
                logError(throwable)
                null
            }
        }
    }

    /**
     * Logs the HTTP status for Apollo HTTP errors, for example "HTTP 401 - ...", and a generic
     * message otherwise, then passes the throwable to the debug logger.
     */
    private fun logError(throwable: Throwable) {
        val message = when (throwable) {
            is ApolloHttpException -> "HTTP ${throwable.code()} - Make sure that your configuration is correct"
            else -> "Unexpected Error. Make sure that your configuration is correct"
        }

        Log.e("ChatSdk", message)
        PriledexLogger.debugThrowable(throwable)
    }

    /**
     * Saves the fetched credentials before returning them, so later refreshCredentials calls for
     * the same organizationId reuse them.
     */
    private suspend fun fetchCredentials(organizationId: String, userId: String): Credentials {
        return authenticationRepository
            .fetchToken(organizationId, userId)
            .also { credentialsRepository.saveToken(organizationId, it) }
    }
}
