/*
 * Koin definition lambda that returns a new DefaultProvider on each call and ignores the scope and
 * parameters.
 */
package app.di

import app.providers.DefaultProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ProviderFactoryDefinition =
    { scope: Scope, parameters: ParametersHolder ->
        DefaultProvider()
    }
