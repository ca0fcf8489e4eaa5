/*
 * Builds one colors configuration from the factory at construction, passing null, and getApi
 * returns that same object on every call.
 */
package app.auth

import app.model.ColorsConfiguration
import config.ConfigurationFactory

class ConfigurationHolderImpl(configurationFactory: ConfigurationFactory) : ApiServiceProvider
{
    private var configuration: ColorsConfiguration = configurationFactory.createColorsConfiguration(null)
    override fun getApi() = configuration
}
