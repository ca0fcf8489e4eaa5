/*
 * Koin definition lambda that builds an InternetStatusUseCase from one dependency the scope
 * resolves by type, and ignores the parameters.
 */
package app.di

import app.wiring.InternetStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SessionFactoryDefinition =
    { scope: Scope, parameters: ParametersHolder ->
        InternetStatusUseCase(scope.get())
    }
