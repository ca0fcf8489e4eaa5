/*
 * Koin definition lambda that builds a WebSocketStatusUseCase from one dependency the scope
 * resolves by type, and ignores the parameters.
 */
package app.di

import app.wiring.WebSocketStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DataFactoryDefinition =
    { scope: Scope, parameters: ParametersHolder ->
        WebSocketStatusUseCase(scope.get())
    }
