/*
 * Koin definition lambda that returns a new UuidGenerator on each call and ignores the scope and
 * parameters.
 */
package app.di

import app.util.UuidGenerator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoaderFactoryDefinition =
    { scope: Scope, parameters: ParametersHolder ->
        UuidGenerator()
    }
