/*
 * Builds one strings configuration from the factory at construction, passing null, and getSettings
 * hands back that same object on every call.
 */
package app.auth

import app.model.StringsConfiguration
import config.ConfigurationFactory

class ConfigurationProviderImpl(configurationFactory: ConfigurationFactory) : SettingsProvider
{
    private var configuration: StringsConfiguration = configurationFactory.createStringsConfiguration(null)
    override fun getSettings() = configuration
}
