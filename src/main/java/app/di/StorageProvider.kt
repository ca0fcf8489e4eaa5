/*
 * Builds a ConfigurationHolderImpl for Koin. Its single constructor argument is resolved from the
 * scope by type, and the parameters are ignored.
 */
package app.di

import app.auth.ConfigurationHolderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageProvider : Function2<Scope, ParametersHolder, ConfigurationHolderImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigurationHolderImpl {
        return ConfigurationHolderImpl(scope.get())
    }
}
