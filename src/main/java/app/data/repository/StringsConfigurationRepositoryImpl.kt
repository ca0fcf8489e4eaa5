/*
 * Provides the StringsConfiguration through the repository SettingsProvider interface by
 * delegating to the auth-layer SettingsProvider, which is imported under an alias because the two
 * names clash.
 */
package app.data.repository

import app.auth.SettingsProvider as StringsConfigurationLocalDataSource
import app.model.StringsConfiguration
import app.repository.SettingsProvider

class StringsConfigurationRepositoryImpl(
    private val stringsConfigurationLocalDataSource: StringsConfigurationLocalDataSource
) : SettingsProvider {

    override fun getSettings(): StringsConfiguration = stringsConfigurationLocalDataSource.getSettings()
}
