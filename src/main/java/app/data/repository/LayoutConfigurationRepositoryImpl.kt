/*
 * Provides the LayoutConfiguration through the repository UserProvider interface by delegating to
 * the auth-layer UserProvider, which is imported under an alias because the two names clash.
 */
package app.data.repository

import app.auth.UserProvider as LayoutConfigurationLocalDataSource
import app.model.LayoutConfiguration
import app.repository.UserProvider

class LayoutConfigurationRepositoryImpl(
    private val layoutConfigurationLocalDataSource: LayoutConfigurationLocalDataSource
) : UserProvider {

    override fun getUser(): LayoutConfiguration = layoutConfigurationLocalDataSource.getUser()
}
