/*
 * Builds a ConfigurationRepositoryImpl for Koin. Each of its four constructor arguments is
 * resolved from the scope, with the type inferred from its parameter position, and the parameters
 * are ignored.
 */
package app.di

import app.data.repository.ConfigurationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiServiceFactory2 : Function2<Scope, ParametersHolder, ConfigurationRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigurationRepositoryImpl {
        return ConfigurationRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
