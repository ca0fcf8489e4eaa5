package app.di

import app.providers.DefaultLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes nothing from scope or parameters. Each call returns a new DefaultLoader.
 */
internal val LoaderFactoryDefinition =
    { scope: Scope, parameters: ParametersHolder ->
        DefaultLoader()
    }
