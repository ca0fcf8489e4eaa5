/*
 * Adapts AuthStorage to the LocalAuthStorage interface, forwarding every call unchanged. Both the
 * credentials and a separate string value are stored per instance id.
 */
package app.data.repository

import app.auth.AuthStorage
import app.model.Credentials
import app.repository.LocalAuthStorage

class CredentialsRepositoryImpl(private val credentialsLocalDataSource: AuthStorage) : LocalAuthStorage {

    override fun saveToken(instanceId: String, credentials: Credentials) =
        credentialsLocalDataSource.saveToken(instanceId, credentials)

    override fun clearToken(instanceId: String) = credentialsLocalDataSource.clearToken(instanceId)

    override fun getToken(instanceId: String): Credentials? =
        credentialsLocalDataSource.getToken(instanceId)

    /**
     * SessionRepositoryImpl uses this per-instance slot, through LocalAuthStorage, to keep the
     * anonymous user id.
     */
    override fun saveValue(instanceId: String, userId: String) =
        credentialsLocalDataSource.saveValue(instanceId, userId)

    override fun loadValue(instanceId: String): String? =
        credentialsLocalDataSource.loadValue(instanceId)
}
