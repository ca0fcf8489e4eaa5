/*
 * Koin definition that assembles a ConfigurationProvider from the DataSourceProvider and
 * RepositoryProvider resolved in the calling scope.
 */
package app.di

import app.graphql.clients.DataSourceProvider
import app.graphql.clients.RepositoryProvider
import app.config.ConfigurationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ComposedServiceDefinition : Function2<Scope, ParametersHolder, ConfigurationProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigurationProvider {
        // Both dependencies are resolved when this runs, so a missing binding only fails once the
        // provider is first requested.
        return ConfigurationProvider(scope.get<DataSourceProvider>(), scope.get<RepositoryProvider>())
    }

    companion object {
        val instance: ComposedServiceDefinition = ComposedServiceDefinition()
    }
}
