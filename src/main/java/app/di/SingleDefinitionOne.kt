/*
 * Koin definition lambda that wraps the container's ConfigurationFactory in a
 * ConfigurationProviderImpl; the passed parameters are not read.
 */
package app.di

import app.auth.ConfigurationProviderImpl
import app.config.ConfigurationFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDefinitionOne {
    val instance: Scope.(ParametersHolder) -> ConfigurationProviderImpl = {
        ConfigurationProviderImpl(
            configurationFactory = get<ConfigurationFactory>()
        )
    }
}
