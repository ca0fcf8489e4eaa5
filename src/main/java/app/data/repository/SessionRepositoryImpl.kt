/*
 * Answers session queries from a SessionHolder and derives the user and device identifiers from
 * the session's authentication type. Anonymous sessions get an id that is kept per instance
 * through LocalAuthStorage, while JWT sessions take their ids from the token itself.
 */
package app.data.repository

import app.auth.SessionHolder
import app.model.AuthToken
import app.model.Configuration
import app.repository.LocalAuthStorage
import app.repository.SessionStore
import app.util.IdGenerator

class SessionRepositoryImpl(
    private val sessionDataLocalDataSource: SessionHolder,
    private val credentialsRepository: LocalAuthStorage, private val userIdGenerator: IdGenerator
) : SessionStore {

    override fun getAccessToken(): String? {
        val session = sessionDataLocalDataSource.getSession()

        return if (session == null) null
        else when (session.authenticationType) {
            // Loads the stored anonymous id, or on first use generates one and saves it, so later
            // calls for the same instance return that same id.
            AuthToken.Anonymous -> credentialsRepository
                .loadValue(session.instanceId)
                ?: userIdGenerator
                    .generate()
                    .also { credentialsRepository.saveValue(session.instanceId, it) }
            is AuthToken.JwtToken -> (session.authenticationType as AuthToken.JwtToken).userId
        }
    }

    override fun getDeviceId(): String? {
        val session = sessionDataLocalDataSource.getSession()

        return if (session == null) null
        else when (session.authenticationType) {
            // An anonymous session has no separate device id, so it reuses the access-token id and
            // generates it if needed.
            AuthToken.Anonymous -> getAccessToken()
            is AuthToken.JwtToken -> (session.authenticationType as AuthToken.JwtToken).conversationId
        }
    }

    override fun getSession(): Configuration? = sessionDataLocalDataSource.getSession()

    override fun getSessionId(): String? =
        sessionDataLocalDataSource.getSessionId()

    override fun setSessionId(authToken: String) =
        sessionDataLocalDataSource.setSessionId(authToken)

    override fun clearSession() = sessionDataLocalDataSource.clearSession()

    override fun setSession(configuration: Configuration) =
        sessionDataLocalDataSource.setSession(configuration)
}
