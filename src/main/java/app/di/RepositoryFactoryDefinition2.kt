/*
 * Koin definition lambda that wraps one dependency resolved from the scope in a new
 * WebSocketStatusHolder, and ignores the parameters.
 */
package app.di

import app.wiring.WebSocketStatusHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RepositoryFactoryDefinition2 = { scope: Scope, parameters: ParametersHolder ->
    WebSocketStatusHolder(scope.get())
}
